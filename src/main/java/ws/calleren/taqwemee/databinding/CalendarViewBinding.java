/*
 * Binds the calendar_view layout: a LinearLayout root with a nested LinearLayout, a ListView and a
 * text view. The list uses the framework list id rather than an app id, and bind looks it up the
 * same way as the other two before building the binding.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ws.calleren.taqwemee.R;

public final class CalendarViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as LinearLayout, so the view with this id must be a LinearLayout or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout dayNames;

    @NonNull
    public final ListView list;

    @NonNull
    public final TextView monthName;

    private CalendarViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dayNames,
                                @NonNull ListView list, @NonNull TextView monthName) {
        this.rootView = rootView;
        this.dayNames = dayNames;
        this.list = list;
        this.monthName = monthName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarViewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the single throw at the end can report which of the
        // three views was not found.
        int id;
        missingId:
        {
            id = R.id.day_names;
            LinearLayout dayNames = ViewBindings.findChildViewById(rootView, id);
            if (dayNames == null) {
                break missingId;
            }

            // android.R.id.list is the platform's id, so when it is missing the exception message
            // resolves to android:id/list rather than a name in the app's package.
            id = android.R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.month_name;
            TextView monthName = ViewBindings.findChildViewById(rootView, id);
            if (monthName == null) {
                break missingId;
            }

            return new CalendarViewBinding((LinearLayout) rootView, dayNames, list,
                    monthName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
