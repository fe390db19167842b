/*
 * Binds mini_calendar_item, a RelativeLayout with two TextViews (calendar and status), a
 * CalendarColorSquare and a CheckBox. bind looks them up in the order calendar, color, status,
 * visible_check_box. It either builds the binding or throws a NullPointerException naming the
 * first missing id. Each binding refers only to the tree it was built from, so binding a second
 * inflated item gives a separate instance.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.calendar.selectcalendars.CalendarColorSquare;

import ws.calleren.taqwemee.R;

public final class MiniCalendarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView calendar;

  /**
   * If the view with id color exists but is another type, the assignment in bind throws
   * ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final CalendarColorSquare color;

  @NonNull
  public final TextView status;

  /**
   * The field name differs from its resource id; the lookup uses R.id.visible_check_box.
   */
  @NonNull
  public final CheckBox visibleCheckBox;

  private MiniCalendarItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView calendar,
      @NonNull CalendarColorSquare color, @NonNull TextView status,
      @NonNull CheckBox visibleCheckBox) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.color = color;
    this.status = status;
    this.visibleCheckBox = visibleCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is this layout's RelativeLayout, not the parent.
    View root = inflater.inflate(R.layout.mini_calendar_item, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniCalendarItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendar;
      TextView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.color;
      CalendarColorSquare color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Last lookup: a binding is built only after all four views are found.
      id = R.id.visible_check_box;
      CheckBox visibleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (visibleCheckBox == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException instead of the missing-view error.
      return new MiniCalendarItemBinding((RelativeLayout) rootView, calendar, color, status,
          visibleCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
