/*
 * Binds the app_bar layout, whose root is the toolbar itself, so no child lookup is needed.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ws.calleren.taqwemee.R;

public final class AppBarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    private AppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException named rootView instead of a failure
        // deeper in the cast or the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a Toolbar throws ClassCastException here.
        Toolbar toolbar = (Toolbar) rootView;


        // The same toolbar is stored as both the root and the toolbar field, so getRoot and
        // toolbar return one object.
        return new AppBarBinding(toolbar, toolbar);
    }
}
