/*
 * Binds the seven views of the date_selection_dialog layout into final fields under a LinearLayout
 * root: a calendar-type RadioGroup with two RadioButtons, three NumberPickers and a result
 * TextView. inflate creates the tree and hands it to bind, and bind can also be called on a tree
 * the caller inflated itself. Every view is checked before construction, so a returned binding
 * never holds a null field.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ws.calleren.taqwemee.R;

public final class DateSelectionDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup calendarTypeRadioGroup;

  @NonNull
  public final NumberPicker dayNumberPicker;

  @NonNull
  public final NumberPicker monthNumberPicker;

  @NonNull
  public final RadioButton radioGregorian;

  @NonNull
  public final RadioButton radioHijri;

  @NonNull
  public final TextView resultDateTextView;

  @NonNull
  public final NumberPicker yearNumberPicker;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private DateSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup calendarTypeRadioGroup, @NonNull NumberPicker dayNumberPicker,
      @NonNull NumberPicker monthNumberPicker, @NonNull RadioButton radioGregorian,
      @NonNull RadioButton radioHijri, @NonNull TextView resultDateTextView,
      @NonNull NumberPicker yearNumberPicker) {
    this.rootView = rootView;
    this.calendarTypeRadioGroup = calendarTypeRadioGroup;
    this.dayNumberPicker = dayNumberPicker;
    this.monthNumberPicker = monthNumberPicker;
    this.radioGregorian = radioGregorian;
    this.radioHijri = radioHijri;
    this.resultDateTextView = resultDateTextView;
    this.yearNumberPicker = yearNumberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is neither attached nor given
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens in one place below; parent must be
    // non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.date_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateSelectionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The two radio buttons are looked up separately from their group, so a tree where the group
    // exists but one button is missing still fails. If the group is absent, the id reported is
    // calendarTypeRadioGroup's, whatever else is missing.
    missingId: {
      id = R.id.calendarTypeRadioGroup;
      RadioGroup calendarTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (calendarTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.dayNumberPicker;
      NumberPicker dayNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberPicker == null) {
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

      id = R.id.radioHijri;
      RadioButton radioHijri = ViewBindings.findChildViewById(rootView, id);
      if (radioHijri == null) {
        break missingId;
      }

      id = R.id.resultDateTextView;
      TextView resultDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultDateTextView == null) {
        break missingId;
      }

      id = R.id.yearNumberPicker;
      NumberPicker yearNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearNumberPicker == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException rather
      // than reaching the missing-view message.
      return new DateSelectionDialogBinding((LinearLayout) rootView, calendarTypeRadioGroup,
          dayNumberPicker, monthNumberPicker, radioGregorian, radioHijri, resultDateTextView,
          yearNumberPicker);
    }
    // Converts the failing id into its resource name so the exception text says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
