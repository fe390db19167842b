/*
 * Binds the edit_event_view layout under a LinearLayout root. Its views are: title and description
 * TextInputEditTexts; four buttons for the start and end date and time; an all-day Switch; a
 * calendar Spinner with a calendarsLayout; a colour ImageButton; and a reminder container with an
 * add-reminder button. inflate creates the tree and delegates to bind, which resolves each id in
 * turn and throws on the first missing one. editEventViewContainer is the one field not found by
 * search: bind takes it from the root itself, so it and rootView are the same object.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ws.calleren.taqwemee.R;

public final class EditEventViewBinding implements ViewBinding {
  /**
   * Same object as editEventViewContainer; this copy is private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddReminder;

  @NonNull
  public final Button btnFromDate;

  @NonNull
  public final Button btnFromTime;

  @NonNull
  public final Button btnToDate;

  @NonNull
  public final Button btnToTime;

  @NonNull
  public final LinearLayout calendarsLayout;

  /**
   * Public alias of the root view rather than a child, so changes made through it apply to the
   * whole tree.
   */
  @NonNull
  public final LinearLayout editEventViewContainer;

  @NonNull
  public final TextInputEditText editTextDescription;

  @NonNull
  public final TextInputEditText editTextTitle;

  @NonNull
  public final ImageButton eventColor;

  @NonNull
  public final LinearLayout reminderItemsContainer;

  @NonNull
  public final Spinner spinnerEventCalendar;

  /**
   * Typed as the platform android.widget.Switch, so the view under swhAllDay must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch swhAllDay;

  /**
   * Private, so every instance comes from bind with all thirteen views already checked.
   */
  private EditEventViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAddReminder, @NonNull Button btnFromDate, @NonNull Button btnFromTime,
      @NonNull Button btnToDate, @NonNull Button btnToTime, @NonNull LinearLayout calendarsLayout,
      @NonNull LinearLayout editEventViewContainer, @NonNull TextInputEditText editTextDescription,
      @NonNull TextInputEditText editTextTitle, @NonNull ImageButton eventColor,
      @NonNull LinearLayout reminderItemsContainer, @NonNull Spinner spinnerEventCalendar,
      @NonNull Switch swhAllDay) {
    this.rootView = rootView;
    this.btnAddReminder = btnAddReminder;
    this.btnFromDate = btnFromDate;
    this.btnFromTime = btnFromTime;
    this.btnToDate = btnToDate;
    this.btnToTime = btnToTime;
    this.calendarsLayout = calendarsLayout;
    this.editEventViewContainer = editEventViewContainer;
    this.editTextDescription = editTextDescription;
    this.editTextTitle = editTextTitle;
    this.eventColor = eventColor;
    this.reminderItemsContainer = reminderItemsContainer;
    this.spinnerEventCalendar = spinnerEventCalendar;
    this.swhAllDay = swhAllDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.edit_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditEventViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so the reported id is the earliest missing one. For example, if
    // btnToTime and swhAllDay are both absent, the message names btnToTime.
    missingId: {
      id = R.id.btnAddReminder;
      ImageButton btnAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReminder == null) {
        break missingId;
      }

      id = R.id.btnFromDate;
      Button btnFromDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btnFromTime;
      Button btnFromTime = ViewBindings.findChildViewById(rootView, id);
      if (btnFromTime == null) {
        break missingId;
      }

      id = R.id.btnToDate;
      Button btnToDate = ViewBindings.findChildViewById(rootView, id);
      if (btnToDate == null) {
        break missingId;
      }

      id = R.id.btnToTime;
      Button btnToTime = ViewBindings.findChildViewById(rootView, id);
      if (btnToTime == null) {
        break missingId;
      }

      id = R.id.calendarsLayout;
      LinearLayout calendarsLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarsLayout == null) {
        break missingId;
      }

      // This step needs no lookup, cannot break out, and leaves id unchanged. Because the cast
      // happens here, before the remaining lookups, a root that is not a LinearLayout throws
      // ClassCastException even if later views are also missing.
      LinearLayout editEventViewContainer = (LinearLayout) rootView;

      id = R.id.editTextDescription;
      TextInputEditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.editTextTitle;
      TextInputEditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.eventColor;
      ImageButton eventColor = ViewBindings.findChildViewById(rootView, id);
      if (eventColor == null) {
        break missingId;
      }

      // The layout id is reminder_items_container while the field is reminderItemsContainer; the
      // two must be kept in step by hand.
      id = R.id.reminder_items_container;
      LinearLayout reminderItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderItemsContainer == null) {
        break missingId;
      }

      id = R.id.spinnerEventCalendar;
      Spinner spinnerEventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEventCalendar == null) {
        break missingId;
      }

      id = R.id.swhAllDay;
      Switch swhAllDay = ViewBindings.findChildViewById(rootView, id);
      if (swhAllDay == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the first two LinearLayout arguments
      // are the same object.
      return new EditEventViewBinding((LinearLayout) rootView, btnAddReminder, btnFromDate,
          btnFromTime, btnToDate, btnToTime, calendarsLayout, editEventViewContainer,
          editTextDescription, editTextTitle, eventColor, reminderItemsContainer,
          spinnerEventCalendar, swhAllDay);
    }
    // The resource name of the failing id becomes part of the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
