/*
 * Binds the fragment_view_pager layout, whose ConstraintLayout root holds one MyRtlViewPager with
 * id view_pager. Inflating goes through bind, which finds that child and returns the binding, or
 * throws a NullPointerException carrying the id's resource name when it is absent.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ws.calleren.taqwemee.R;
import ws.calleren.taqwemee.fragments.MyRtlViewPager;

public final class FragmentViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRtlViewPager viewPager;

  private FragmentViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRtlViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and leaves it detached, so attributes that need a parent's
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_pager;
      // findChildViewById returns null on a miss instead of throwing, which lets the labeled block
      // turn a miss into one error message.
      MyRtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentViewPagerBinding((ConstraintLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
