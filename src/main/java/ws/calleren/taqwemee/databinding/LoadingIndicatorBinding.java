/*
 * Binds loading_indicator, whose only view is a ProgressBar that is itself the root, so bind looks
 * nothing up by id and only casts the passed view.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ws.calleren.taqwemee.R;

public final class LoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Refers to the same ProgressBar as rootView.
   */
  @NonNull
  public final ProgressBar screenWait;

  private LoadingIndicatorBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar screenWait) {
    this.rootView = rootView;
    this.screenWait = screenWait;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingIndicatorBinding bind(@NonNull View rootView) {
    // With no lookup to fail, a null root would otherwise pass the casts and yield a binding with
    // null fields; this check fails fast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException here.
    return new LoadingIndicatorBinding((ProgressBar) rootView, (ProgressBar) rootView);
  }
}
