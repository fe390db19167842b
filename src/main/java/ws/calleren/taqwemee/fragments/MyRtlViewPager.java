/*
 * A ViewPager subclass with no behaviour of its own: both constructors pass their arguments
 * straight to ViewPager.
 */
package ws.calleren.taqwemee.fragments;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The month pager of fragment_view_pager.
 */
public class MyRtlViewPager extends ViewPager {

    public MyRtlViewPager(Context context) {
        super(context);
    }

    public MyRtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
