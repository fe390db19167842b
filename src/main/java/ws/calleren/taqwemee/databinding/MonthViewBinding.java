/*
 * Wraps the month_view layout, whose root is a TableLayout, in one object that holds typed
 * references to its views: 42 day cells, each wrapped in its own Day4Binding, seven header
 * TextViews, two navigation ImageButtons, an AdView with its parent row, eight TableRows and three
 * month TextViews. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated view to bind. Both paths end in bind, which looks up every view by id
 * in a fixed order and builds the object only if all of them are found. If any view is absent,
 * bind throws with that view's resource name. The object is immutable once built, and its only
 * state is the set of view references it captured.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import ws.calleren.taqwemee.R;

/**
 * Instances come only from bind, through the private constructor, so every field below is set
 * exactly once and is never null on a constructed object.
 */
public final class MonthViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract. It is the
   * same object passed to bind, cast to TableLayout.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * The 42 cell fields run from aDay00 to aDay56. The first digit goes from 0 to 5 and the second
   * from 0 to 6, giving 6 × 7 cells. Each holds a Day4Binding built from the cell's view rather
   * than the raw view, so callers reach the cell's inner views through that nested binding.
   */
  @NonNull
  public final Day4Binding aDay00;

  @NonNull
  public final Day4Binding aDay01;

  @NonNull
  public final Day4Binding aDay02;

  @NonNull
  public final Day4Binding aDay03;

  @NonNull
  public final Day4Binding aDay04;

  @NonNull
  public final Day4Binding aDay05;

  @NonNull
  public final Day4Binding aDay06;

  @NonNull
  public final Day4Binding aDay10;

  @NonNull
  public final Day4Binding aDay11;

  @NonNull
  public final Day4Binding aDay12;

  @NonNull
  public final Day4Binding aDay13;

  @NonNull
  public final Day4Binding aDay14;

  @NonNull
  public final Day4Binding aDay15;

  @NonNull
  public final Day4Binding aDay16;

  @NonNull
  public final Day4Binding aDay20;

  @NonNull
  public final Day4Binding aDay21;

  @NonNull
  public final Day4Binding aDay22;

  @NonNull
  public final Day4Binding aDay23;

  @NonNull
  public final Day4Binding aDay24;

  @NonNull
  public final Day4Binding aDay25;

  @NonNull
  public final Day4Binding aDay26;

  @NonNull
  public final Day4Binding aDay30;

  @NonNull
  public final Day4Binding aDay31;

  @NonNull
  public final Day4Binding aDay32;

  @NonNull
  public final Day4Binding aDay33;

  @NonNull
  public final Day4Binding aDay34;

  @NonNull
  public final Day4Binding aDay35;

  @NonNull
  public final Day4Binding aDay36;

  @NonNull
  public final Day4Binding aDay40;

  @NonNull
  public final Day4Binding aDay41;

  @NonNull
  public final Day4Binding aDay42;

  @NonNull
  public final Day4Binding aDay43;

  @NonNull
  public final Day4Binding aDay44;

  @NonNull
  public final Day4Binding aDay45;

  @NonNull
  public final Day4Binding aDay46;

  @NonNull
  public final Day4Binding aDay50;

  @NonNull
  public final Day4Binding aDay51;

  @NonNull
  public final Day4Binding aDay52;

  @NonNull
  public final Day4Binding aDay53;

  @NonNull
  public final Day4Binding aDay54;

  @NonNull
  public final Day4Binding aDay55;

  @NonNull
  public final Day4Binding aDay56;

  /**
   * Both the AdView and its TableRow parent are looked up independently from the root, so the
   * layout must give each its own id.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final TableRow adViewParent;

  @NonNull
  public final ImageButton btnNextMonth;

  @NonNull
  public final ImageButton btnPrevMonth;

  /**
   * The seven fields day0 to day6 are plain TextViews, separate from the cell bindings. Their
   * count matches the 0 to 6 range of the cells' second digit.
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
   * The LinearLayout and the eight TableRows are exposed as containers, so callers can change
   * their visibility or children without going through the cells.
   */
  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TableRow tableRow5;

  @NonNull
  public final TableRow tableRow6;

  @NonNull
  public final TableRow tableRow7;

  @NonNull
  public final TableRow tableRow8;

  /**
   * Three TextViews are exposed here; only their ids tie them to the layout.
   */
  @NonNull
  public final TextView txtFirstMonth;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtSecondMonth;

  /**
   * Arguments are positional and many share a type, so swapping two of them would still compile
   * but wire fields to the wrong views. Their order must match both the field list and the call at
   * the end of bind.
   */
  private MonthViewBinding(@NonNull TableLayout rootView, @NonNull Day4Binding aDay00,
      @NonNull Day4Binding aDay01, @NonNull Day4Binding aDay02, @NonNull Day4Binding aDay03,
      @NonNull Day4Binding aDay04, @NonNull Day4Binding aDay05, @NonNull Day4Binding aDay06,
      @NonNull Day4Binding aDay10, @NonNull Day4Binding aDay11, @NonNull Day4Binding aDay12,
      @NonNull Day4Binding aDay13, @NonNull Day4Binding aDay14, @NonNull Day4Binding aDay15,
      @NonNull Day4Binding aDay16, @NonNull Day4Binding aDay20, @NonNull Day4Binding aDay21,
      @NonNull Day4Binding aDay22, @NonNull Day4Binding aDay23, @NonNull Day4Binding aDay24,
      @NonNull Day4Binding aDay25, @NonNull Day4Binding aDay26, @NonNull Day4Binding aDay30,
      @NonNull Day4Binding aDay31, @NonNull Day4Binding aDay32, @NonNull Day4Binding aDay33,
      @NonNull Day4Binding aDay34, @NonNull Day4Binding aDay35, @NonNull Day4Binding aDay36,
      @NonNull Day4Binding aDay40, @NonNull Day4Binding aDay41, @NonNull Day4Binding aDay42,
      @NonNull Day4Binding aDay43, @NonNull Day4Binding aDay44, @NonNull Day4Binding aDay45,
      @NonNull Day4Binding aDay46, @NonNull Day4Binding aDay50, @NonNull Day4Binding aDay51,
      @NonNull Day4Binding aDay52, @NonNull Day4Binding aDay53, @NonNull Day4Binding aDay54,
      @NonNull Day4Binding aDay55, @NonNull Day4Binding aDay56, @NonNull AdView adView,
      @NonNull TableRow adViewParent, @NonNull ImageButton btnNextMonth,
      @NonNull ImageButton btnPrevMonth, @NonNull TextView day0, @NonNull TextView day1,
      @NonNull TextView day2, @NonNull TextView day3, @NonNull TextView day4,
      @NonNull TextView day5, @NonNull TextView day6, @NonNull LinearLayout monthLayout,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4, @NonNull TableRow tableRow5, @NonNull TableRow tableRow6,
      @NonNull TableRow tableRow7, @NonNull TableRow tableRow8, @NonNull TextView txtFirstMonth,
      @NonNull TextView txtMonth, @NonNull TextView txtSecondMonth) {
    // The constructor only stores references and does no lookups or checks. All validation happens
    // in bind before this point.
    this.rootView = rootView;
    this.aDay00 = aDay00;
    this.aDay01 = aDay01;
    this.aDay02 = aDay02;
    this.aDay03 = aDay03;
    this.aDay04 = aDay04;
    this.aDay05 = aDay05;
    this.aDay06 = aDay06;
    this.aDay10 = aDay10;
    this.aDay11 = aDay11;
    this.aDay12 = aDay12;
    this.aDay13 = aDay13;
    this.aDay14 = aDay14;
    this.aDay15 = aDay15;
    this.aDay16 = aDay16;
    this.aDay20 = aDay20;
    this.aDay21 = aDay21;
    this.aDay22 = aDay22;
    this.aDay23 = aDay23;
    this.aDay24 = aDay24;
    this.aDay25 = aDay25;
    this.aDay26 = aDay26;
    this.aDay30 = aDay30;
    this.aDay31 = aDay31;
    this.aDay32 = aDay32;
    this.aDay33 = aDay33;
    this.aDay34 = aDay34;
    this.aDay35 = aDay35;
    this.aDay36 = aDay36;
    this.aDay40 = aDay40;
    this.aDay41 = aDay41;
    this.aDay42 = aDay42;
    this.aDay43 = aDay43;
    this.aDay44 = aDay44;
    this.aDay45 = aDay45;
    this.aDay46 = aDay46;
    this.aDay50 = aDay50;
    this.aDay51 = aDay51;
    this.aDay52 = aDay52;
    this.aDay53 = aDay53;
    this.aDay54 = aDay54;
    this.aDay55 = aDay55;
    this.aDay56 = aDay56;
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
    this.monthLayout = monthLayout;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow5 = tableRow5;
    this.tableRow6 = tableRow6;
    this.tableRow7 = tableRow7;
    this.tableRow8 = tableRow8;
    this.txtFirstMonth = txtFirstMonth;
    this.txtMonth = txtMonth;
    this.txtSecondMonth = txtSecondMonth;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    // Returns the very view given to bind, so it is the inflated month_view root in both inflate
    // paths.
    return rootView;
  }

  /**
   * Passes no parent and false. The root is therefore not attached, and no parent supplies its
   * layout parameters; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static MonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly
   * below. When it is false, parent may be null or not; a non-null parent is only used for
   * inflation.
   */
  @NonNull
  public static MonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search and cast the wrong view. Passing parent still lets the inflater build layout
    // parameters that suit that parent.
    View root = inflater.inflate(R.layout.month_view, parent, false);
    // Attaching happens after inflation and before binding. A null parent with attachToParent true
    // fails here with a NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if month_view lacks any of the expected ids, so inflation alone does
    // not guarantee a binding.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id, in the order of the field list. It stops at
   * the first id not found, so an error report names only the earliest missing view, even when
   * several are absent.
   */
  @NonNull
  public static MonthViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A break from inside this labeled block skips the constructor call and jumps to the error
    // report, with id still holding the id that failed. For example, if aDay00 is found but aDay01
    // is not, id is R.id.aDay01 at the break, and the Day4Binding already built for aDay00 is
    // simply dropped.
    missingId: {
      id = R.id.aDay00;
      View aDay00 = ViewBindings.findChildViewById(rootView, id);
      if (aDay00 == null) {
        break missingId;
      }
      // Each cell's nested binding is built as soon as its view is found, before the next lookup.
      // Work done for earlier cells is thus spent even if a later view turns out to be missing.
      Day4Binding binding_aDay00 = Day4Binding.bind(aDay00);

      id = R.id.aDay01;
      View aDay01 = ViewBindings.findChildViewById(rootView, id);
      if (aDay01 == null) {
        break missingId;
      }
      Day4Binding binding_aDay01 = Day4Binding.bind(aDay01);

      id = R.id.aDay02;
      View aDay02 = ViewBindings.findChildViewById(rootView, id);
      if (aDay02 == null) {
        break missingId;
      }
      Day4Binding binding_aDay02 = Day4Binding.bind(aDay02);

      id = R.id.aDay03;
      View aDay03 = ViewBindings.findChildViewById(rootView, id);
      if (aDay03 == null) {
        break missingId;
      }
      Day4Binding binding_aDay03 = Day4Binding.bind(aDay03);

      id = R.id.aDay04;
      View aDay04 = ViewBindings.findChildViewById(rootView, id);
      if (aDay04 == null) {
        break missingId;
      }
      Day4Binding binding_aDay04 = Day4Binding.bind(aDay04);

      id = R.id.aDay05;
      View aDay05 = ViewBindings.findChildViewById(rootView, id);
      if (aDay05 == null) {
        break missingId;
      }
      Day4Binding binding_aDay05 = Day4Binding.bind(aDay05);

      id = R.id.aDay06;
      View aDay06 = ViewBindings.findChildViewById(rootView, id);
      if (aDay06 == null) {
        break missingId;
      }
      Day4Binding binding_aDay06 = Day4Binding.bind(aDay06);

      id = R.id.aDay10;
      View aDay10 = ViewBindings.findChildViewById(rootView, id);
      if (aDay10 == null) {
        break missingId;
      }
      Day4Binding binding_aDay10 = Day4Binding.bind(aDay10);

      id = R.id.aDay11;
      View aDay11 = ViewBindings.findChildViewById(rootView, id);
      if (aDay11 == null) {
        break missingId;
      }
      Day4Binding binding_aDay11 = Day4Binding.bind(aDay11);

      id = R.id.aDay12;
      View aDay12 = ViewBindings.findChildViewById(rootView, id);
      if (aDay12 == null) {
        break missingId;
      }
      Day4Binding binding_aDay12 = Day4Binding.bind(aDay12);

      id = R.id.aDay13;
      View aDay13 = ViewBindings.findChildViewById(rootView, id);
      if (aDay13 == null) {
        break missingId;
      }
      Day4Binding binding_aDay13 = Day4Binding.bind(aDay13);

      id = R.id.aDay14;
      View aDay14 = ViewBindings.findChildViewById(rootView, id);
      if (aDay14 == null) {
        break missingId;
      }
      Day4Binding binding_aDay14 = Day4Binding.bind(aDay14);

      id = R.id.aDay15;
      View aDay15 = ViewBindings.findChildViewById(rootView, id);
      if (aDay15 == null) {
        break missingId;
      }
      Day4Binding binding_aDay15 = Day4Binding.bind(aDay15);

      id = R.id.aDay16;
      View aDay16 = ViewBindings.findChildViewById(rootView, id);
      if (aDay16 == null) {
        break missingId;
      }
      Day4Binding binding_aDay16 = Day4Binding.bind(aDay16);

      id = R.id.aDay20;
      View aDay20 = ViewBindings.findChildViewById(rootView, id);
      if (aDay20 == null) {
        break missingId;
      }
      Day4Binding binding_aDay20 = Day4Binding.bind(aDay20);

      id = R.id.aDay21;
      View aDay21 = ViewBindings.findChildViewById(rootView, id);
      if (aDay21 == null) {
        break missingId;
      }
      Day4Binding binding_aDay21 = Day4Binding.bind(aDay21);

      id = R.id.aDay22;
      View aDay22 = ViewBindings.findChildViewById(rootView, id);
      if (aDay22 == null) {
        break missingId;
      }
      Day4Binding binding_aDay22 = Day4Binding.bind(aDay22);

      id = R.id.aDay23;
      View aDay23 = ViewBindings.findChildViewById(rootView, id);
      if (aDay23 == null) {
        break missingId;
      }
      Day4Binding binding_aDay23 = Day4Binding.bind(aDay23);

      id = R.id.aDay24;
      View aDay24 = ViewBindings.findChildViewById(rootView, id);
      if (aDay24 == null) {
        break missingId;
      }
      Day4Binding binding_aDay24 = Day4Binding.bind(aDay24);

      id = R.id.aDay25;
      View aDay25 = ViewBindings.findChildViewById(rootView, id);
      if (aDay25 == null) {
        break missingId;
      }
      Day4Binding binding_aDay25 = Day4Binding.bind(aDay25);

      id = R.id.aDay26;
      View aDay26 = ViewBindings.findChildViewById(rootView, id);
      if (aDay26 == null) {
        break missingId;
      }
      Day4Binding binding_aDay26 = Day4Binding.bind(aDay26);

      id = R.id.aDay30;
      View aDay30 = ViewBindings.findChildViewById(rootView, id);
      if (aDay30 == null) {
        break missingId;
      }
      Day4Binding binding_aDay30 = Day4Binding.bind(aDay30);

      id = R.id.aDay31;
      View aDay31 = ViewBindings.findChildViewById(rootView, id);
      if (aDay31 == null) {
        break missingId;
      }
      Day4Binding binding_aDay31 = Day4Binding.bind(aDay31);

      id = R.id.aDay32;
      View aDay32 = ViewBindings.findChildViewById(rootView, id);
      if (aDay32 == null) {
        break missingId;
      }
      Day4Binding binding_aDay32 = Day4Binding.bind(aDay32);

      id = R.id.aDay33;
      View aDay33 = ViewBindings.findChildViewById(rootView, id);
      if (aDay33 == null) {
        break missingId;
      }
      Day4Binding binding_aDay33 = Day4Binding.bind(aDay33);

      id = R.id.aDay34;
      View aDay34 = ViewBindings.findChildViewById(rootView, id);
      if (aDay34 == null) {
        break missingId;
      }
      Day4Binding binding_aDay34 = Day4Binding.bind(aDay34);

      id = R.id.aDay35;
      View aDay35 = ViewBindings.findChildViewById(rootView, id);
      if (aDay35 == null) {
        break missingId;
      }
      Day4Binding binding_aDay35 = Day4Binding.bind(aDay35);

      id = R.id.aDay36;
      View aDay36 = ViewBindings.findChildViewById(rootView, id);
      if (aDay36 == null) {
        break missingId;
      }
      Day4Binding binding_aDay36 = Day4Binding.bind(aDay36);

      id = R.id.aDay40;
      View aDay40 = ViewBindings.findChildViewById(rootView, id);
      if (aDay40 == null) {
        break missingId;
      }
      Day4Binding binding_aDay40 = Day4Binding.bind(aDay40);

      id = R.id.aDay41;
      View aDay41 = ViewBindings.findChildViewById(rootView, id);
      if (aDay41 == null) {
        break missingId;
      }
      Day4Binding binding_aDay41 = Day4Binding.bind(aDay41);

      id = R.id.aDay42;
      View aDay42 = ViewBindings.findChildViewById(rootView, id);
      if (aDay42 == null) {
        break missingId;
      }
      Day4Binding binding_aDay42 = Day4Binding.bind(aDay42);

      id = R.id.aDay43;
      View aDay43 = ViewBindings.findChildViewById(rootView, id);
      if (aDay43 == null) {
        break missingId;
      }
      Day4Binding binding_aDay43 = Day4Binding.bind(aDay43);

      id = R.id.aDay44;
      View aDay44 = ViewBindings.findChildViewById(rootView, id);
      if (aDay44 == null) {
        break missingId;
      }
      Day4Binding binding_aDay44 = Day4Binding.bind(aDay44);

      id = R.id.aDay45;
      View aDay45 = ViewBindings.findChildViewById(rootView, id);
      if (aDay45 == null) {
        break missingId;
      }
      Day4Binding binding_aDay45 = Day4Binding.bind(aDay45);

      id = R.id.aDay46;
      View aDay46 = ViewBindings.findChildViewById(rootView, id);
      if (aDay46 == null) {
        break missingId;
      }
      Day4Binding binding_aDay46 = Day4Binding.bind(aDay46);

      id = R.id.aDay50;
      View aDay50 = ViewBindings.findChildViewById(rootView, id);
      if (aDay50 == null) {
        break missingId;
      }
      Day4Binding binding_aDay50 = Day4Binding.bind(aDay50);

      id = R.id.aDay51;
      View aDay51 = ViewBindings.findChildViewById(rootView, id);
      if (aDay51 == null) {
        break missingId;
      }
      Day4Binding binding_aDay51 = Day4Binding.bind(aDay51);

      id = R.id.aDay52;
      View aDay52 = ViewBindings.findChildViewById(rootView, id);
      if (aDay52 == null) {
        break missingId;
      }
      Day4Binding binding_aDay52 = Day4Binding.bind(aDay52);

      id = R.id.aDay53;
      View aDay53 = ViewBindings.findChildViewById(rootView, id);
      if (aDay53 == null) {
        break missingId;
      }
      Day4Binding binding_aDay53 = Day4Binding.bind(aDay53);

      id = R.id.aDay54;
      View aDay54 = ViewBindings.findChildViewById(rootView, id);
      if (aDay54 == null) {
        break missingId;
      }
      Day4Binding binding_aDay54 = Day4Binding.bind(aDay54);

      id = R.id.aDay55;
      View aDay55 = ViewBindings.findChildViewById(rootView, id);
      if (aDay55 == null) {
        break missingId;
      }
      Day4Binding binding_aDay55 = Day4Binding.bind(aDay55);

      id = R.id.aDay56;
      View aDay56 = ViewBindings.findChildViewById(rootView, id);
      if (aDay56 == null) {
        break missingId;
      }
      Day4Binding binding_aDay56 = Day4Binding.bind(aDay56);

      // From here on, views are kept as found rather than wrapped. The generic lookup infers its
      // type from the variable it is assigned to, so a view with the right id but a different
      // class fails with a ClassCastException, not through the missing-id path.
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

      // The seven header TextViews are checked in index order, 0 to 6. A gap in the layout is
      // reported under the lowest missing index.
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

      // monthLayout is found anywhere under the root, not only as a direct child, since
      // findChildViewById searches the whole subtree.
      id = R.id.monthLayout;
      LinearLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      // The rows are checked from 1 to 8. The eight TableRows and adViewParent are looked up
      // separately, so they must be distinct views for each field to refer to its own row.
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

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.tableRow5;
      TableRow tableRow5 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow5 == null) {
        break missingId;
      }

      id = R.id.tableRow6;
      TableRow tableRow6 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow6 == null) {
        break missingId;
      }

      id = R.id.tableRow7;
      TableRow tableRow7 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow7 == null) {
        break missingId;
      }

      // tableRow8 is the last row checked; txtFirstMonth, txtMonth and txtSecondMonth follow.
      id = R.id.tableRow8;
      TableRow tableRow8 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow8 == null) {
        break missingId;
      }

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

      // Reached only when every lookup above has succeeded. The cast to TableLayout throws a
      // ClassCastException if bind was handed a view of any other class, even one holding all the
      // right children.
      return new MonthViewBinding((TableLayout) rootView, binding_aDay00, binding_aDay01,
          binding_aDay02, binding_aDay03, binding_aDay04, binding_aDay05, binding_aDay06,
          binding_aDay10, binding_aDay11, binding_aDay12, binding_aDay13, binding_aDay14,
          binding_aDay15, binding_aDay16, binding_aDay20, binding_aDay21, binding_aDay22,
          binding_aDay23, binding_aDay24, binding_aDay25, binding_aDay26, binding_aDay30,
          binding_aDay31, binding_aDay32, binding_aDay33, binding_aDay34, binding_aDay35,
          binding_aDay36, binding_aDay40, binding_aDay41, binding_aDay42, binding_aDay43,
          binding_aDay44, binding_aDay45, binding_aDay46, binding_aDay50, binding_aDay51,
          binding_aDay52, binding_aDay53, binding_aDay54, binding_aDay55, binding_aDay56, adView,
          adViewParent, btnNextMonth, btnPrevMonth, day0, day1, day2, day3, day4, day5, day6,
          monthLayout, tableRow1, tableRow2, tableRow3, tableRow4, tableRow5, tableRow6, tableRow7,
          tableRow8, txtFirstMonth, txtMonth, txtSecondMonth);
    }
    // Turns the numeric id of the first missing view into its resource name. The message then
    // names the view in readable form rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the gap as a NullPointerException, the same kind of exception a caller would
    // otherwise hit on first use of a null field. Each field on a constructed binding is non-null,
    // as its annotation states.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
