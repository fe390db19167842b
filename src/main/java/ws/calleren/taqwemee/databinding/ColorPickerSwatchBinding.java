/*
 * Binds the checkmark and swatch images of the color_picker_swatch layout. Unlike the other
 * bindings here, it has no standalone inflate: the layout is always inflated straight into a
 * required parent, and the binding is built on that parent. getRoot therefore returns the parent
 * that was passed in, not a view from the layout.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ws.calleren.taqwemee.R;

public final class ColorPickerSwatchBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView colorPickerCheckmark;

    @NonNull
    public final ImageView colorPickerSwatch;

    private ColorPickerSwatchBinding(@NonNull View rootView,
                                     @NonNull ImageView colorPickerCheckmark, @NonNull ImageView colorPickerSwatch) {
        this.rootView = rootView;
        this.colorPickerCheckmark = colorPickerCheckmark;
        this.colorPickerSwatch = colorPickerSwatch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerSwatchBinding inflate(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        // Fails fast with a message naming parent, because inflating into a null parent and then
        // binding on it cannot work.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent. Afterwards they are
        // found among parent's descendants.
        inflater.inflate(R.layout.color_picker_swatch, parent);
        return bind(parent);
    }

    @NonNull
    public static ColorPickerSwatchBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.color_picker_checkmark;
            ImageView colorPickerCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerCheckmark == null) {
                break missingId;
            }

            id = R.id.color_picker_swatch;
            ImageView colorPickerSwatch = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerSwatch == null) {
                break missingId;
            }

            // rootView stays an untyped View and no cast is made, so any container passed as
            // parent is accepted as the root.
            return new ColorPickerSwatchBinding(rootView, colorPickerCheckmark,
                    colorPickerSwatch);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
