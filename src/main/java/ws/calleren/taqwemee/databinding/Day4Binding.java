/*
 * Gives typed access to the five child views of the day4 layout under a FrameLayout root: a
 * CardView, an app-defined DayEventsColorView and three TextViews. inflate builds the tree and
 * calls bind, which looks up each id in turn and constructs the binding only when all five are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ws.calleren.taqwemee.DayEventsColorView;
import ws.calleren.taqwemee.R;

public final class Day4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DayEventsColorView eventNotifierView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Private, reached only from bind once every view is known to be non-null.
   */
  private Day4Binding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull DayEventsColorView eventNotifierView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.eventNotifierView = eventNotifierView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Day4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Day4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.day4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Day4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout id is card_view while the field is cardView, so renaming the id in the layout
      // means changing this line, not the field.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.eventNotifierView;
      // The lookup result is cast to DayEventsColorView on assignment, so a different view class
      // under this id throws ClassCastException instead of the missing-view error.
      DayEventsColorView eventNotifierView = ViewBindings.findChildViewById(rootView, id);
      if (eventNotifierView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type fails this cast.
      return new Day4Binding((FrameLayout) rootView, cardView, eventNotifierView, textView1,
          textView2, textView3);
    }
    // Turns the int id left in id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
