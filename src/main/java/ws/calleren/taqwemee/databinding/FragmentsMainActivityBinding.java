/*
 * Binds the fragments_main_activity layout: a LinearLayout root with an AdView, a FrameLayout
 * adViewParent and a FrameLayout named container. inflate creates the views and defers to bind.
 * bind resolves the three children by id in that order and wraps them with the root, throwing if
 * any is missing.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import ws.calleren.taqwemee.R;

/**
 * Instances come only from bind, through either inflate overload or a direct call on an already
 * inflated view.
 */
public final class FragmentsMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout adViewParent;

  @NonNull
  public final FrameLayout container;

  private FragmentsMainActivityBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout adViewParent, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewParent = adViewParent;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; the parent, if given, only
    // supplies layout params unless attachToParent is set.
    View root = inflater.inflate(R.layout.fragments_main_activity, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsMainActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      // First of three checks; a miss here stops the block before adViewParent or container is
      // looked up.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewParent;
      FrameLayout adViewParent = ViewBindings.findChildViewById(rootView, id);
      if (adViewParent == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root of another type throws
      // ClassCastException.
      return new FragmentsMainActivityBinding((LinearLayout) rootView, adView, adViewParent,
          container);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing container
    // shows that full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
