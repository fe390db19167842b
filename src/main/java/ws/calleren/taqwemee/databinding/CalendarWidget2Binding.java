/*
 * Binds the calendar_widget2 layout, a RelativeLayout root with a single text view. Either inflate
 * overload leads to bind, which requires that text view to exist beneath the root.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ws.calleren.taqwemee.R;

public final class CalendarWidget2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView appwidgetText;

    private CalendarWidget2Binding(@NonNull RelativeLayout rootView, @NonNull TextView appwidgetText) {
        this.rootView = rootView;
        this.appwidgetText = appwidgetText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarWidget2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarWidget2Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. With attachToParent true it must
        // be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.calendar_widget2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarWidget2Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.appwidget_text;
            // A null result means no descendant has the appwidget_text id. That ends the block and
            // raises an exception naming that id.
            TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
            if (appwidgetText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a layout with any other root type throws
            // ClassCastException.
            return new CalendarWidget2Binding((RelativeLayout) rootView, appwidgetText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
