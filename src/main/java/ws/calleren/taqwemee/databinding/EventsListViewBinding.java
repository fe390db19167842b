/*
 * Binds the views of the events_list_view layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up four required children by id and builds the binding, or throws naming the first one
 * absent. The root stays private behind getRoot, while the child fields are public and final.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import ws.calleren.taqwemee.R;

/**
 * Holds the root LinearLayout, its AdView, the CardView around it, a ListView and a TextView, all
 * set once in the private constructor.
 */
public final class EventsListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView adViewParent;

  @NonNull
  public final ListView eventsListVirew;

  @NonNull
  public final TextView noEventText;

  private EventsListViewBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull CardView adViewParent, @NonNull ListView eventsListVirew,
      @NonNull TextView noEventText) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewParent = adViewParent;
    this.eventsListVirew = eventsListVirew;
    this.noEventText = noEventText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent, and the parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.events_list_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsListViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so with both adView and noEventText absent the message names
    // adView.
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

      id = R.id.eventsListVirew;
      ListView eventsListVirew = ViewBindings.findChildViewById(rootView, id);
      if (eventsListVirew == null) {
        break missingId;
      }

      id = R.id.noEventText;
      TextView noEventText = ViewBindings.findChildViewById(rootView, id);
      if (noEventText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new EventsListViewBinding((LinearLayout) rootView, adView, adViewParent,
          eventsListVirew, noEventText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
