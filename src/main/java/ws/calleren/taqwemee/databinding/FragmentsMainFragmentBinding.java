/*
 * Binds fragments_main_fragment, a ConstraintLayout root containing a TextView with id message.
 * bind reuses the root itself as the fragmentsmain field rather than searching for it, so message
 * is the only view that can be reported missing.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ws.calleren.taqwemee.R;

public final class FragmentsMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: this field and getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout fragmentsmain;

  @NonNull
  public final TextView message;

  private FragmentsMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentsmain, @NonNull TextView message) {
    this.rootView = rootView;
    this.fragmentsmain = fragmentsmain;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragments_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsMainFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken by cast, not by lookup, because findChildViewById skips the view it is given and
      // searches only below it; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout fragmentsmain = (ConstraintLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new FragmentsMainFragmentBinding((ConstraintLayout) rootView, fragmentsmain, message);
    }
    // Reached only when message is absent, the one id assigned in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
