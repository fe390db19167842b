/*
 * Stand-in for biz.kasual's MaterialNumberPicker (no registry here serves it): a plain
 * NumberPicker.
 */
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
