/*
 * Binds the color_picker_dialog layout: a ScrollView root containing a ColorPickerPalette from the
 * color picker library and a progress bar. bind finds the palette first, then the progress bar,
 * and returns a binding only when both are present.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fourmob.colorpicker.ColorPickerPalette;

import ws.calleren.taqwemee.R;

public final class ColorPickerDialogBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ColorPickerPalette colorPicker;

    @NonNull
    public final ProgressBar progress;

    private ColorPickerDialogBinding(@NonNull ScrollView rootView,
                                     @NonNull ColorPickerPalette colorPicker, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.colorPicker = colorPicker;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.color_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPickerDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.color_picker;
            // The lookup's type comes from the assignment. A view with this id that is not a
            // ColorPickerPalette therefore fails with ClassCastException rather than with the
            // missing-view error.
            ColorPickerPalette colorPicker = ViewBindings.findChildViewById(rootView, id);
            if (colorPicker == null) {
                break missingId;
            }

            // progress uses the framework id android.R.id.progress, so a missing bar is reported
            // as android:id/progress.
            id = android.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root must be a ScrollView, or this cast throws ClassCastException after both
            // lookups have succeeded.
            return new ColorPickerDialogBinding((ScrollView) rootView, colorPicker,
                    progress);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
