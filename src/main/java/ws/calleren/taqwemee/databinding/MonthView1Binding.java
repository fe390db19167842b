/*
 * Binds month_view1, a TableLayout whose children include an AdView and the TableRow around it,
 * previous and next ImageButtons, three month TextViews, seven TextViews day0 to day6, and a
 * RecyclerView grid. bind resolves nineteen children by id in a fixed order. The first failed
 * lookup stops the rest and names that id in the exception. Fields are public final references
 * through which callers read and change the views, and getRoot returns the TableLayout.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import ws.calleren.taqwemee.R;

/**
 * Instances come only from bind, so a binding is never built with a null field.
 */
public final class MonthView1Binding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TableRow adViewParent;

  @NonNull
  public final ImageButton btnNextMonth;

  @NonNull
  public final ImageButton btnPrevMonth;

  /**
   * The seven day views are separate fields, not an array, so code that loops over them must
   * gather day0 to day6 itself.
   */
  @NonNull
  public final TextView day0;

  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  /**
   * Only referenced here; no adapter or layout manager is attached by this binding.
   */
  @NonNull
  public final RecyclerView monthGrid;

  /**
   * Looked up by id, though its relation to the table rows is not fixed by this code.
   */
  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow8;

  @NonNull
  public final TextView txtFirstMonth;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtSecondMonth;

  /**
   * Private and positional: adding or removing a view means changing the field, this parameter
   * list and the argument list in bind together, keeping the same order.
   */
  private MonthView1Binding(@NonNull TableLayout rootView, @NonNull AdView adView,
      @NonNull TableRow adViewParent, @NonNull ImageButton btnNextMonth,
      @NonNull ImageButton btnPrevMonth, @NonNull TextView day0, @NonNull TextView day1,
      @NonNull TextView day2, @NonNull TextView day3, @NonNull TextView day4, @NonNull TextView day5,
      @NonNull TextView day6, @NonNull RecyclerView monthGrid, @NonNull LinearLayout monthLayout,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow8,
      @NonNull TextView txtFirstMonth, @NonNull TextView txtMonth, @NonNull TextView txtSecondMonth) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewParent = adViewParent;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.day0 = day0;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.monthGrid = monthGrid;
    this.monthLayout = monthLayout;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow8 = tableRow8;
    this.txtFirstMonth = txtFirstMonth;
    this.txtMonth = txtMonth;
    this.txtSecondMonth = txtSecondMonth;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the TableLayout root rather than the parent.
    View root = inflater.inflate(R.layout.month_view1, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthView1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ad views are checked first, so a missing adView is reported even if later views are
      // also absent.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewParent;
      TableRow adViewParent = ViewBindings.findChildViewById(rootView, id);
      if (adViewParent == null) {
        break missingId;
      }

      id = R.id.btnNextMonth;
      ImageButton btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btnPrevMonth;
      ImageButton btnPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      // The day views are checked day0 to day6, so with day3 missing, day0 to day2 are found first
      // and the message names day3.
      id = R.id.day0;
      TextView day0 = ViewBindings.findChildViewById(rootView, id);
      if (day0 == null) {
        break missingId;
      }

      id = R.id.day1;
      TextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      TextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      TextView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      TextView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      TextView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      TextView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      // monthGrid is checked after all seven day views, so any missing day view is reported before
      // a missing grid.
      id = R.id.monthGrid;
      RecyclerView monthGrid = ViewBindings.findChildViewById(rootView, id);
      if (monthGrid == null) {
        break missingId;
      }

      id = R.id.monthLayout;
      LinearLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow8;
      TableRow tableRow8 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow8 == null) {
        break missingId;
      }

      // The three month TextViews are checked last in the order txtFirstMonth, txtMonth,
      // txtSecondMonth.
      id = R.id.txtFirstMonth;
      TextView txtFirstMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstMonth == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtSecondMonth;
      TextView txtSecondMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondMonth == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; a root that is not a TableLayout throws
      // ClassCastException.
      return new MonthView1Binding((TableLayout) rootView, adView, adViewParent, btnNextMonth,
          btnPrevMonth, day0, day1, day2, day3, day4, day5, day6, monthGrid, monthLayout, tableRow1,
          tableRow2, tableRow8, txtFirstMonth, txtMonth, txtSecondMonth);
    }
    // Converts the int id held at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
