/*
 * Binds the content_converter layout, a RelativeLayout root holding three buttons, two radio
 * groups, four radio buttons, three MaterialNumberPicker widgets and two text views. bind resolves
 * all fourteen views in a fixed order and constructs the binding only after every one is found.
 * Callers then read the public final fields directly, and none of them is null after a successful
 * bind.
 */
package ws.calleren.taqwemee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import ws.calleren.taqwemee.R;

public final class ContentConverterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCopyFullDate;

    @NonNull
    public final Button btnCopyShortDate;

    @NonNull
    public final Button btnToday;

    /**
     * The radio groups are bound separately from the radio buttons, so a group and any single
     * button can each be reached without another search of the tree.
     */
    @NonNull
    public final RadioGroup calendarTypeRadioGroup;

    @NonNull
    public final RadioGroup converterResultLanguage;

    /**
     * The three pickers come from the MaterialNumberPicker library. Because the bound type is that
     * class, a plain NumberPicker under this id would fail the cast in bind.
     */
    @NonNull
    public final MaterialNumberPicker dayNumberPicker;

    @NonNull
    public final MaterialNumberPicker monthNumberPicker;

    /**
     * Each radio button is a descendant of the root, so the same root-level search finds it
     * whether or not it sits inside one of the radio groups.
     */
    @NonNull
    public final RadioButton radioArabic;

    @NonNull
    public final RadioButton radioEnglish;

    @NonNull
    public final RadioButton radioGregorian;

    @NonNull
    public final RadioButton radioHijri;

    @NonNull
    public final TextView resultFullDateTextView;

    @NonNull
    public final TextView resultShortDateTextView;

    @NonNull
    public final MaterialNumberPicker yearNumberPicker;

    /**
     * Arguments follow the same order as the lookups in bind. Swapping two arguments of the same
     * type, such as the two copy buttons, would compile but cross the fields.
     */
    private ContentConverterBinding(@NonNull RelativeLayout rootView,
                                    @NonNull Button btnCopyFullDate, @NonNull Button btnCopyShortDate,
                                    @NonNull Button btnToday, @NonNull RadioGroup calendarTypeRadioGroup,
                                    @NonNull RadioGroup converterResultLanguage, @NonNull MaterialNumberPicker dayNumberPicker,
                                    @NonNull MaterialNumberPicker monthNumberPicker, @NonNull RadioButton radioArabic,
                                    @NonNull RadioButton radioEnglish, @NonNull RadioButton radioGregorian,
                                    @NonNull RadioButton radioHijri, @NonNull TextView resultFullDateTextView,
                                    @NonNull TextView resultShortDateTextView, @NonNull MaterialNumberPicker yearNumberPicker) {
        this.rootView = rootView;
        this.btnCopyFullDate = btnCopyFullDate;
        this.btnCopyShortDate = btnCopyShortDate;
        this.btnToday = btnToday;
        this.calendarTypeRadioGroup = calendarTypeRadioGroup;
        this.converterResultLanguage = converterResultLanguage;
        this.dayNumberPicker = dayNumberPicker;
        this.monthNumberPicker = monthNumberPicker;
        this.radioArabic = radioArabic;
        this.radioEnglish = radioEnglish;
        this.radioGregorian = radioGregorian;
        this.radioHijri = radioHijri;
        this.resultFullDateTextView = resultFullDateTextView;
        this.resultShortDateTextView = resultShortDateTextView;
        this.yearNumberPicker = yearNumberPicker;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentConverterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentConverterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the RelativeLayout root. Attaching happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.content_converter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentConverterBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so the throw reports the first missing view in
        // order. For example, if btnToday is absent, the search stops after both copy buttons are
        // found, id still holds R.id.btnToday, and the message ends with id/btnToday.
        missingId:
        {
            id = R.id.btnCopyFullDate;
            Button btnCopyFullDate = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyFullDate == null) {
                break missingId;
            }

            id = R.id.btnCopyShortDate;
            Button btnCopyShortDate = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyShortDate == null) {
                break missingId;
            }

            id = R.id.btnToday;
            Button btnToday = ViewBindings.findChildViewById(rootView, id);
            if (btnToday == null) {
                break missingId;
            }

            id = R.id.calendarTypeRadioGroup;
            RadioGroup calendarTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (calendarTypeRadioGroup == null) {
                break missingId;
            }

            id = R.id.converterResultLanguage;
            RadioGroup converterResultLanguage = ViewBindings.findChildViewById(rootView, id);
            if (converterResultLanguage == null) {
                break missingId;
            }

            // If a view with the dayNumberPicker id exists but is of another type, the assignment
            // throws ClassCastException instead of reaching the missing-view message.
            id = R.id.dayNumberPicker;
            MaterialNumberPicker dayNumberPicker = ViewBindings.findChildViewById(rootView, id);
            if (dayNumberPicker == null) {
                break missingId;
            }

            id = R.id.monthNumberPicker;
            MaterialNumberPicker monthNumberPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthNumberPicker == null) {
                break missingId;
            }

            id = R.id.radioArabic;
            RadioButton radioArabic = ViewBindings.findChildViewById(rootView, id);
            if (radioArabic == null) {
                break missingId;
            }

            id = R.id.radioEnglish;
            RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
            if (radioEnglish == null) {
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

            id = R.id.resultFullDateTextView;
            TextView resultFullDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultFullDateTextView == null) {
                break missingId;
            }

            id = R.id.resultShortDateTextView;
            TextView resultShortDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultShortDateTextView == null) {
                break missingId;
            }

            // yearNumberPicker is checked last, so its absence is reported only when the other
            // thirteen views are all present.
            id = R.id.yearNumberPicker;
            MaterialNumberPicker yearNumberPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearNumberPicker == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. A different root type throws ClassCastException
            // only after all fourteen lookups have passed.
            return new ContentConverterBinding((RelativeLayout) rootView,
                    btnCopyFullDate, btnCopyShortDate, btnToday, calendarTypeRadioGroup,
                    converterResultLanguage, dayNumberPicker, monthNumberPicker, radioArabic,
                    radioEnglish, radioGregorian, radioHijri, resultFullDateTextView,
                    resultShortDateTextView, yearNumberPicker);
        }
        // getResourceName can itself throw Resources.NotFoundException if the root's resources do
        // not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
