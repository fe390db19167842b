/*
 * Holds typed references to the error text, the recycler list and the toolbar inside the
 * acquire_fragment layout, whose root is a FrameLayout. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated view to bind. Both paths end in bind,
 * which looks up each child by id and builds the object only when all three are present. The
 * fields are final, so a binding reflects the view tree as it was when bind ran.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ws.calleren.taqwemee.R;

public final class AcquireFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView errorTextview;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Toolbar toolbar;

    private AcquireFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView errorTextview,
                                   @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.errorTextview = errorTextview;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcquireFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcquireFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.acquire_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcquireFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw. At that point id
        // still holds the id that was not found, so the message names that view.
        missingId:
        {
            id = R.id.error_textview;
            TextView errorTextview = ViewBindings.findChildViewById(rootView, id);
            if (errorTextview == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new AcquireFragmentBinding((FrameLayout) rootView, errorTextview, list, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
