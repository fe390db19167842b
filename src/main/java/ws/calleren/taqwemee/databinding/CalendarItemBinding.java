/*
 * Binds the calendar_item layout: a LinearLayout root holding a plain view and two text views.
 * bind checks the three children in a fixed order and returns the binding only if all of them
 * exist, so callers can use the fields without null checks.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ws.calleren.taqwemee.R;

public final class CalendarItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so whatever widget carries this id in the layout is accepted without
     * a narrower cast.
     */
    @NonNull
    public final View calendarColor;

    @NonNull
    public final TextView calendarDetails;

    @NonNull
    public final TextView calendarName;

    private CalendarItemBinding(@NonNull LinearLayout rootView, @NonNull View calendarColor,
                                @NonNull TextView calendarDetails, @NonNull TextView calendarName) {
        this.rootView = rootView;
        this.calendarColor = calendarColor;
        this.calendarDetails = calendarDetails;
        this.calendarName = calendarName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With the one-argument overload, parent is null, so the root gets no parent layout params
        // and attachToParent is false.
        View root = inflater.inflate(R.layout.calendar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order color, details, name, and a failure reports the first missing
        // one. For example, with both details and name absent, the message carries the
        // calendarDetails id.
        missingId:
        {
            id = R.id.calendarColor;
            View calendarColor = ViewBindings.findChildViewById(rootView, id);
            if (calendarColor == null) {
                break missingId;
            }

            id = R.id.calendarDetails;
            TextView calendarDetails = ViewBindings.findChildViewById(rootView, id);
            if (calendarDetails == null) {
                break missingId;
            }

            id = R.id.calendarName;
            TextView calendarName = ViewBindings.findChildViewById(rootView, id);
            if (calendarName == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new CalendarItemBinding((LinearLayout) rootView, calendarColor,
                    calendarDetails, calendarName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
