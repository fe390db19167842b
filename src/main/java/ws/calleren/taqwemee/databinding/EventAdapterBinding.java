/*
 * Binds the event_adapter layout, whose ten views have the same ids and types as those in
 * ContentViewEventBinding minus the two ad views, under a FrameLayout root instead of a
 * LinearLayout. inflate builds the tree and passes it to bind; bind also works on a tree that was
 * already inflated. A binding is only created once every id resolves, so no field is ever null;
 * the first missing id is reported in a NullPointerException.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import ws.calleren.taqwemee.R;

public final class EventAdapterBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView eventAllDay;

  @NonNull
  public final TextView eventCalendarName;

  /**
   * A plain View, so only View methods such as background or visibility are available without a
   * cast.
   */
  @NonNull
  public final View eventColor;

  @NonNull
  public final TextView eventDateFrom;

  @NonNull
  public final TextView eventDateFromSecondary;

  @NonNull
  public final TextView eventDateTo;

  @NonNull
  public final TextView eventDateToSecondary;

  /**
   * Typed as the HtmlTextView library class, so the view under eventDescription must be that class
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HtmlTextView eventDescription;

  @NonNull
  public final ImageButton eventEdit;

  @NonNull
  public final TextView eventTitle;

  /**
   * Private; bind calls it only once all ten child views have been found.
   */
  private EventAdapterBinding(@NonNull FrameLayout rootView, @NonNull TextView eventAllDay,
      @NonNull TextView eventCalendarName, @NonNull View eventColor,
      @NonNull TextView eventDateFrom, @NonNull TextView eventDateFromSecondary,
      @NonNull TextView eventDateTo, @NonNull TextView eventDateToSecondary,
      @NonNull HtmlTextView eventDescription, @NonNull ImageButton eventEdit,
      @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.eventAllDay = eventAllDay;
    this.eventCalendarName = eventCalendarName;
    this.eventColor = eventColor;
    this.eventDateFrom = eventDateFrom;
    this.eventDateFromSecondary = eventDateFromSecondary;
    this.eventDateTo = eventDateTo;
    this.eventDateToSecondary = eventDateToSecondary;
    this.eventDescription = eventDescription;
    this.eventEdit = eventEdit;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; the addView below does it, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.event_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so with eventColor and eventEdit both missing the exception
    // names eventColor only.
    missingId: {
      id = R.id.eventAllDay;
      TextView eventAllDay = ViewBindings.findChildViewById(rootView, id);
      if (eventAllDay == null) {
        break missingId;
      }

      id = R.id.eventCalendarName;
      TextView eventCalendarName = ViewBindings.findChildViewById(rootView, id);
      if (eventCalendarName == null) {
        break missingId;
      }

      id = R.id.eventColor;
      View eventColor = ViewBindings.findChildViewById(rootView, id);
      if (eventColor == null) {
        break missingId;
      }

      id = R.id.eventDateFrom;
      TextView eventDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (eventDateFrom == null) {
        break missingId;
      }

      id = R.id.eventDateFromSecondary;
      TextView eventDateFromSecondary = ViewBindings.findChildViewById(rootView, id);
      if (eventDateFromSecondary == null) {
        break missingId;
      }

      id = R.id.eventDateTo;
      TextView eventDateTo = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTo == null) {
        break missingId;
      }

      id = R.id.eventDateToSecondary;
      TextView eventDateToSecondary = ViewBindings.findChildViewById(rootView, id);
      if (eventDateToSecondary == null) {
        break missingId;
      }

      id = R.id.eventDescription;
      HtmlTextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.eventEdit;
      ImageButton eventEdit = ViewBindings.findChildViewById(rootView, id);
      if (eventEdit == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a LinearLayout root, as in the content_view_event layout,
      // throws ClassCastException here.
      return new EventAdapterBinding((FrameLayout) rootView, eventAllDay, eventCalendarName,
          eventColor, eventDateFrom, eventDateFromSecondary, eventDateTo, eventDateToSecondary,
          eventDescription, eventEdit, eventTitle);
    }
    // Converts the failing id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
