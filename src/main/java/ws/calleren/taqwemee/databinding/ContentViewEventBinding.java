/*
 * Holds direct references to the twelve required views of the content_view_event layout, including
 * an AdView and its CardView, under a LinearLayout root, so callers reach them without repeated
 * lookups. A caller gets an instance in one of two ways: from inflate, which builds the layout and
 * then passes it to bind, or from bind on a view tree it already has. bind resolves every id
 * before the constructor runs. As a result, a binding either exists with all views non-null or is
 * never created, and a missing view ends in a NullPointerException that names its id. The root
 * stays private and is reached through getRoot.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import ws.calleren.taqwemee.R;

public final class ContentViewEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView adViewParent;

  @NonNull
  public final TextView eventAllDay;

  @NonNull
  public final TextView eventCalendarName;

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

  @NonNull
  public final HtmlTextView eventDescription;

  @NonNull
  public final ImageButton eventEdit;

  @NonNull
  public final TextView eventTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * argument has been found non-null.
   */
  private ContentViewEventBinding(
      @NonNull LinearLayout rootView,
      @NonNull AdView adView,
      @NonNull CardView adViewParent,
      @NonNull TextView eventAllDay,
      @NonNull TextView eventCalendarName,
      @NonNull View eventColor,
      @NonNull TextView eventDateFrom,
      @NonNull TextView eventDateFromSecondary,
      @NonNull TextView eventDateTo,
      @NonNull TextView eventDateToSecondary,
      @NonNull HtmlTextView eventDescription,
      @NonNull ImageButton eventEdit,
      @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewParent = adViewParent;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params that suit the parent's type
    // without adding the view. Attaching is done by hand just below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_view_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the view
    // that failed. The order here decides which id is reported when several are missing: with
    // eventAllDay and eventTitle both absent, the message names eventAllDay only.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewParent;
      CardView adViewParent = ViewBindings.findChildViewById(rootView, id);
      if (adViewParent == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ContentViewEventBinding((LinearLayout) rootView, adView, adViewParent, eventAllDay,
          eventCalendarName, eventColor, eventDateFrom, eventDateFromSecondary, eventDateTo,
          eventDateToSecondary, eventDescription, eventEdit, eventTitle);
    }
    // getResourceName turns the int id into its readable package:type/name form so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
