package ws.calleren.taqwemee.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.icu.util.Calendar;
import android.icu.util.GregorianCalendar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.R;
import ws.calleren.taqwemee.TaqwemeeApplication;
import ws.calleren.taqwemee.util.AndroidHijriFormater;

/**
 * Dialog for choosing one day in either the Hijri or the Gregorian calendar using day, month and
 * year pickers. The host activity must implement DateSelectionDialogListener, or onAttach throws.
 * After the positive click the host reads the choice through getDate().
 */
public class DateSelectionDialogFragment extends DialogFragment
{
    private static final String ARG_DATE = "date";
    DateSelectionDialogListener mListener;
    HijriGregCalendar mCurrentDate;
    private RadioGroup mCalendarTypeRadioGroup;
    private TextView mResultDateTextView;
    private HijriGregCalendar mResult;
    private NumberPicker mDayNumberPicker;
    private NumberPicker mMonthNumberPicker;
    private NumberPicker mYearNumberPicker;
    private AndroidHijriFormater androidHijriFormater;

    /**
     * The framework re-creates the dialog through this, for example after a rotation, and
     * onCreateDialog takes the date back from the arguments.
     */
    public DateSelectionDialogFragment()
    {
    }

    /**
     * currentDate must not be null. setupPickers reads it without a check and reloads the pickers
     * from it each time the calendar type changes.
     */
    public DateSelectionDialogFragment( HijriGregCalendar currentDate )
    {
        mCurrentDate = currentDate;
        Bundle arguments = new Bundle();
        arguments.putLong( ARG_DATE, currentDate.getTimeInMillis() );
        setArguments( arguments );
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState )
    {
        if ( mCurrentDate == null )
        {
            mCurrentDate = new HijriGregCalendar( getArguments().getLong( ARG_DATE ), TaqwemeeApplication.getHijriOffset( getActivity() ) );
        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // There is no parent, so root layout params are ignored. The AlertDialog supplies the
        // container once setView is called.
        View view = inflater.inflate( R.layout.date_selection_dialog, null );
        // Pickers, listeners and the first mResult must all exist before the dialog is built.
        // Otherwise getDate() and the text view have nothing to show.
        setData( view );

        // Set the layout for the dialog
        builder.setView( view )
                        // Add action buttons
                        .setPositiveButton( R.string.ok, new DialogInterface.OnClickListener()
                        {
                            // The date is recomputed at confirm time, so mResult matches the final
                            // picker values and the current Hijri offset setting. mListener is
                            // non-null here because onAttach either sets it or throws.
                            @Override
                            public void onClick( DialogInterface dialog, int id )
                            {
                                // Calculate date from radio button state.
                                calculateDate();

                                // Send the positive button event back to the host activity
                                mListener.onDialogPositiveClick( DateSelectionDialogFragment.this );
                            }
                        } )
                        .setNegativeButton( R.string.cancel, new DialogInterface.OnClickListener()
                        {
                            public void onClick( DialogInterface dialog, int id )
                            {

                                // Cancelling closes the dialog without calling the listener, so
                                // the host keeps whatever it had.
                                DateSelectionDialogFragment.this.getDialog().cancel();
                            }
                        } );
        return builder.create();
    }

    @Override
    public void onAttach( Activity activity )
    {
        super.onAttach( activity );
        // Verify that the host activity implements the callback interface
        try
        {
            // Instantiate the listener so we can send events to the host
            mListener = (DateSelectionDialogListener) activity;
        } catch ( ClassCastException e )
        {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException( activity + " must implement DateSelectionDialogListener" );
        }
    }

    /**
     * Setup the data for the dialog.
     */
    private void setData( View view )
    {
        // Get the android hijri formatter.
        androidHijriFormater = AndroidHijriFormater.getInstance( getActivity() );

        // Get references to UI widgets.
        mCalendarTypeRadioGroup = view.findViewById( R.id.calendarTypeRadioGroup );
        // Only valid for the layout date_selection_dialog, which must contain all these ids.
        mResultDateTextView = view.findViewById( R.id.resultDateTextView );
        mDayNumberPicker = view.findViewById( R.id.dayNumberPicker );
        mMonthNumberPicker = view.findViewById( R.id.monthNumberPicker );
        mYearNumberPicker = view.findViewById( R.id.yearNumberPicker );

        // Set up listeners for on value changes.
        setupListeners();

        // Set up additional values for month minimum and maximum.
        mMonthNumberPicker.setMinValue( 1 );
        // The month picker is one-based (1 to 12), while HijriGregCalendar months are zero-based.
        // calculateDate subtracts 1.
        mMonthNumberPicker.setMaxValue( 12 );
        // The day maximum depends on the calendar and is set in setupPickers. Minimum values go
        // first so the values set there fall inside the range.
        mDayNumberPicker.setMinValue( 1 );

        // Set up date pickers for gregorian and hijri.
        setupPickers();

        // Calculate date.
        calculateDate();

        // Update text view.
        updateDateTextView();
    }

    /**
     * Setup listeners to update date and text view.
     */
    private void setupListeners()
    {
        // Add event listeners on the radio button.
        mCalendarTypeRadioGroup.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener()
        {
            // Switching calendars resets all pickers to mCurrentDate in the new calendar and
            // discards the user's picks. setupPickers must run before calculateDate so the result
            // uses the new ranges.
            @Override
            public void onCheckedChanged( RadioGroup group, int checkedId )
            {
                // Set up number pickers.
                setupPickers();

                // Calculate date.
                calculateDate();

                // Update the date text view.
                updateDateTextView();

            }
        } );

        // Create a listener to be used with all number pickers.
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener()
        {

            // One listener serves all three pickers. Any change rebuilds mResult and then the
            // label, in that order, because the label formats mResult.
            @Override
            public void onValueChange( NumberPicker picker, int oldVal, int newVal )
            {
                // Calculate date.
                calculateDate();

                // Update the date text view.
                updateDateTextView();
            }
        };

        // Add the listener to all the pickers.
        mDayNumberPicker.setOnValueChangedListener( listener );
        mMonthNumberPicker.setOnValueChangedListener( listener );
        mYearNumberPicker.setOnValueChangedListener( listener );

    }

    /**
     * Set the result date to the selected values in the number pickers.
     */
    private void calculateDate()
    {
        // This converts picker values to a date. Example: Gregorian 2024 / month 4 / day 31
        // becomes GregorianCalendar(2024, 3, 31). The lenient ICU calendar rolls this over to 1
        // May, since the day picker allows 31 for every month.
        int idChecked = mCalendarTypeRadioGroup.getCheckedRadioButtonId();
        // The offset is read on every call, so a changed setting applies to the next
        // recalculation.
        int hijriOffset = TaqwemeeApplication.getHijriOffset( getActivity() );
        if ( idChecked == R.id.radioHijri )
        {
            // Take hijri value from the pickers.
            mResult = new HijriGregCalendar( true, mYearNumberPicker.getValue(), mMonthNumberPicker.getValue() - 1,
                            mDayNumberPicker.getValue(), hijriOffset );

        } else
        {
            // Take gregorian value from the pickers.
            mResult = new HijriGregCalendar( new GregorianCalendar( mYearNumberPicker.getValue(), mMonthNumberPicker.getValue() - 1, mDayNumberPicker.getValue() ), hijriOffset );
        }
    }

    /**
     * Update the text view showing the selected values of the number pickers.
     */
    private void updateDateTextView()
    {
        // Only the format argument differs between the two branches. Both format the same mResult.
        int idChecked = mCalendarTypeRadioGroup.getCheckedRadioButtonId();
        if ( idChecked == R.id.radioHijri )
        {
            // Display the result date string.
            mResultDateTextView.setText( androidHijriFormater.getDateStringDDMMYY( AndroidHijriFormater.DATE_STRING_GREOGIAN_ONLY_WITH_MONTH_NAME, mResult ) );

        } else
        {
            // Display the result date string.
            mResultDateTextView.setText( androidHijriFormater.getDateStringDDMMYY( AndroidHijriFormater.DATE_STRING_HIJRI_ONLY_WITH_MONTH_NAME, mResult ) );
        }
    }

    /**
     * Set up the number pickers according to the selected calendar.
     */
    private void setupPickers()
    {
        // These ranges limit what can be picked. NumberPicker.setValue clamps to [min, max], so a
        // mCurrentDate outside them shows the nearest bound.
        int idChecked = mCalendarTypeRadioGroup.getCheckedRadioButtonId();
        if ( idChecked == R.id.radioHijri )
        {
            // Set minimum/maximum days in the picker.
            mDayNumberPicker.setMaxValue( 30 );

            // Hijri years offered are 1360 to 1500.
            mYearNumberPicker.setMinValue( 1360 );
            mYearNumberPicker.setMaxValue( 1500 );

            // Set current value.
            mYearNumberPicker.setValue( mCurrentDate.getHijri( Calendar.YEAR ) );
            // Plus 1 converts the zero-based month to the one-based picker. Example: month 8 shows
            // as 9.
            mMonthNumberPicker.setValue( mCurrentDate.getHijri( Calendar.MONTH ) + 1 ); // As HijriGregCalendar has months
                                                                                        // from zero to eleven.
            mDayNumberPicker.setValue( mCurrentDate.getHijri( Calendar.DAY_OF_MONTH ) );

        } else
        {
            // Set minimum/maximum days and years
            mDayNumberPicker.setMaxValue( 31 );
            // Gregorian years offered are 1941 to 2076.
            mYearNumberPicker.setMinValue( 1941 );
            mYearNumberPicker.setMaxValue( 2076 );

            // Set current value.
            mYearNumberPicker.setValue( mCurrentDate.getGregorian( Calendar.YEAR ) );
            mMonthNumberPicker.setValue( mCurrentDate.getGregorian( Calendar.MONTH ) + 1 ); // As HijriGregCalendar has
                                                                                            // months from zero to
                                                                                            // eleven.
            mDayNumberPicker.setValue( mCurrentDate.getGregorian( Calendar.DAY_OF_MONTH ) );
        }

    }

    /**
     * Get the selected date.
     */
    public HijriGregCalendar getDate()
    {
        // This is null before onCreateDialog runs. Afterwards it is the last value built from the
        // pickers.
        return mResult;
    }

    /**
     * The activity that creates an instance of this dialog fragment must implement this interface in order to receive
     * event callbacks. Each method passes the DialogFragment in case the host needs to query it.
     */
    public interface DateSelectionDialogListener
    {
        /**
         * Called after mResult is recomputed. The host can cast the argument back to
         * DateSelectionDialogFragment and call getDate().
         */
        public void onDialogPositiveClick( DialogFragment dialog );
    }
}
