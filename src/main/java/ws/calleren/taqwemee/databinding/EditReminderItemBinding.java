/*
 * Holds the three views of one edit_reminder_item layout under a LinearLayout root: a remove
 * ImageButton and two Spinners with ids reminder_method_value and reminder_minutes_value. Each
 * inflate call builds a new tree and a new binding, so several items can be inflated into the same
 * parent, each binding keeping its own views. bind checks all three ids before construction and
 * throws on the first one missing.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ws.calleren.taqwemee.R;

public final class EditReminderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRemoveReminder;

  @NonNull
  public final Spinner reminderMethodValue;

  @NonNull
  public final Spinner reminderMinutesValue;

  /**
   * Private, reached only from bind after all three lookups succeed.
   */
  private EditReminderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnRemoveReminder, @NonNull Spinner reminderMethodValue,
      @NonNull Spinner reminderMinutesValue) {
    this.rootView = rootView;
    this.btnRemoveReminder = btnRemoveReminder;
    this.reminderMethodValue = reminderMethodValue;
    this.reminderMinutesValue = reminderMinutesValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is appended after the parent's existing children, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.edit_reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditReminderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both spinners are missing, id still holds reminder_method_value when the block is left,
    // because that lookup runs first.
    missingId: {
      id = R.id.btnRemoveReminder;
      ImageButton btnRemoveReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveReminder == null) {
        break missingId;
      }

      // snake_case layout ids map to camelCase fields, so a layout rename means editing these ids
      // here.
      id = R.id.reminder_method_value;
      Spinner reminderMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (reminderMethodValue == null) {
        break missingId;
      }

      id = R.id.reminder_minutes_value;
      Spinner reminderMinutesValue = ViewBindings.findChildViewById(rootView, id);
      if (reminderMinutesValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new EditReminderItemBinding((LinearLayout) rootView, btnRemoveReminder,
          reminderMethodValue, reminderMinutesValue);
    }
    // Turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
