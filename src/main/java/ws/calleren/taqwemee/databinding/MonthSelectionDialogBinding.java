/*
 * Binds month_selection_dialog: a LinearLayout root with a RadioGroup, two RadioButtons
 * radioGregorian and radioHijri, and NumberPickers for month and year. bind resolves these five
 * children by id and returns them with the root. No picker range, checked button or listener is
 * set here, so callers configure those after binding.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ws.calleren.taqwemee.R;

/**
 * Each field holds a view from a single inflated tree; binding another inflated dialog yields
 * separate references.
 */
public final class MonthSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its RadioButtons are also exposed on their own through radioGregorian and radioHijri, so
   * callers can check or read them without going through the group.
   */
  @NonNull
  public final RadioGroup calendarTypeRadioGroup;

  @NonNull
  public final NumberPicker monthNumberPicker;

  @NonNull
  public final RadioButton radioGregorian;

  @NonNull
  public final RadioButton radioHijri;

  @NonNull
  public final NumberPicker yearNumberPicker;

  private MonthSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup calendarTypeRadioGroup, @NonNull NumberPicker monthNumberPicker,
      @NonNull RadioButton radioGregorian, @NonNull RadioButton radioHijri,
      @NonNull NumberPicker yearNumberPicker) {
    this.rootView = rootView;
    this.calendarTypeRadioGroup = calendarTypeRadioGroup;
    this.monthNumberPicker = monthNumberPicker;
    this.radioGregorian = radioGregorian;
    this.radioHijri = radioHijri;
    this.yearNumberPicker = yearNumberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the dialog layout's own root, which the code below attaches by
    // hand if asked.
    View root = inflater.inflate(R.layout.month_selection_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthSelectionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run group, month picker, Gregorian, Hijri, year; the first null ends the search.
      id = R.id.calendarTypeRadioGroup;
      RadioGroup calendarTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (calendarTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.monthNumberPicker;
      NumberPicker monthNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthNumberPicker == null) {
        break missingId;
      }

      id = R.id.radioGregorian;
      RadioButton radioGregorian = ViewBindings.findChildViewById(rootView, id);
      if (radioGregorian == null) {
        break missingId;
      }

      // If radioHijri is absent while the three earlier views are found, id still holds
      // R.id.radioHijri at the break, so the message ends with that id's resource name.
      id = R.id.radioHijri;
      RadioButton radioHijri = ViewBindings.findChildViewById(rootView, id);
      if (radioHijri == null) {
        break missingId;
      }

      id = R.id.yearNumberPicker;
      NumberPicker yearNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearNumberPicker == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of another type.
      return new MonthSelectionDialogBinding((LinearLayout) rootView, calendarTypeRadioGroup,
          monthNumberPicker, radioGregorian, radioHijri, yearNumberPicker);
    }
    // id always holds the id of the lookup that failed, because each lookup assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
