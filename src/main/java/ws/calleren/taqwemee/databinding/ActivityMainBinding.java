/*
 * Binds the activity_main layout, where the root view is a ViewPager with a PagerTitleStrip inside
 * it. The pager field and the root are the same object, so either reference reaches the same
 * pager, and bind only has to search for the title strip.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import ws.calleren.taqwemee.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ViewPager rootView;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final PagerTitleStrip pagerTitleStrip;

    private ActivityMainBinding(@NonNull ViewPager rootView, @NonNull ViewPager pager,
                                @NonNull PagerTitleStrip pagerTitleStrip) {
        this.rootView = rootView;
        this.pager = pager;
        this.pagerTitleStrip = pagerTitleStrip;
    }

    @Override
    @NonNull
    public ViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The root view is itself the pager.
        ViewPager pager = (ViewPager) rootView;

        // id is set before each lookup so the exception below can name whichever view was missing;
        // here that can only be the title strip.
        int id;
        missingId:
        {
            id = R.id.pager_title_strip;
            // The search covers the root's descendants. That is why the strip is looked up here,
            // while the pager itself is taken from the cast above.
            PagerTitleStrip pagerTitleStrip = ViewBindings.findChildViewById(rootView, id);
            if (pagerTitleStrip == null) {
                break missingId;
            }

            // A root that is not a ViewPager would already have failed at the first cast, before
            // any lookup ran.
            return new ActivityMainBinding((ViewPager) rootView, pager,
                    pagerTitleStrip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
