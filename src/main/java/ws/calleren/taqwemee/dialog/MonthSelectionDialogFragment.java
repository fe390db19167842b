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

import androidx.fragment.app.DialogFragment;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.R;
import ws.calleren.taqwemee.TaqwemeeApplication;

/**
 * Dialog for choosing a month and year in Hijri or Gregorian. The result is always day 1 of that
 * month. The host must implement MonthSelectionDialogListener.
 */
public class MonthSelectionDialogFragment extends DialogFragment
{
    MonthSelectionDialogListener mListener;
    private HijriGregCalendar mHijriGregCalendar;
    private RadioGroup mCalendarTypeRadioGroup;
    private NumberPicker mMonthNumberPicker;
    private NumberPicker mYearNumberPicker;

    /**
     * date may be null. setYearNumberPicker then replaces it with new HijriGregCalendar(hijriOffset)
     * before reading it.
     */
    public MonthSelectionDialogFragment( HijriGregCalendar date )
    {
        mHijriGregCalendar = date;
    }

    /**
     * The framework re-creates the dialog through this, for example after a rotation. It then
     * opens on the current month.
     */
    public MonthSelectionDialogFragment()
    {
        this( null );
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState )
    {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // There is no parent, so root layout params are ignored. setView supplies the container.
        View view = inflater.inflate( R.layout.month_selection_dialog, null );

        // Unlike the day dialog, the pickers have no change listeners, so the result is computed
        // only when the positive button is pressed.
        setData( view );

        // Set the layout for the dialog
        builder.setView( view )
                        // Add action buttons
                        .setPositiveButton( R.string.ok, new DialogInterface.OnClickListener()
                        {
                            // calculateMonth overwrites mHijriGregCalendar. That field is both the
                            // seed for the pickers and the value getDate() returns.
                            @Override
                            public void onClick( DialogInterface dialog, int id )
                            {
                                // Calculate month from month and year picker state.
                                calculateMonth();

                                // Send the positive button event back to the host activity
                                mListener.onDialogPositiveClick( MonthSelectionDialogFragment.this );
                            }
                        } )
                        .setNegativeButton( R.string.cancel, new DialogInterface.OnClickListener()
                        {
                            public void onClick( DialogInterface dialog, int id )
                            {
                                // The listener is not called on cancel, and getDate() still
                                // returns the starting date.
                                MonthSelectionDialogFragment.this.getDialog().cancel();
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
            mListener = (MonthSelectionDialogListener) activity;
        } catch ( ClassCastException e )
        {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException( activity + " must implement MonthSelectionDialogListener" );
        }
    }

    /**
     * Setup the data for the dialog.
     */
    private void setData( View view )
    {
        // Get references to UI widgets.
        mCalendarTypeRadioGroup = view.findViewById( R.id.calendarTypeRadioGroup );
        // These ids must exist in month_selection_dialog.
        mMonthNumberPicker = view.findViewById( R.id.monthNumberPicker );
        mYearNumberPicker = view.findViewById( R.id.yearNumberPicker );

        // Add event listeners on the radio button.
        mCalendarTypeRadioGroup.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener()
        {

            // Switching calendars reloads year and month from mHijriGregCalendar, so the user's
            // unconfirmed picks are lost.
            @Override
            public void onCheckedChanged( RadioGroup group, int checkedId )
            {
                // Set up number pickers.
                setYearNumberPicker();

            }
        } );

        // Set up additional values for month minimum and maximum.
        mMonthNumberPicker.setMinValue( 1 );
        // One-based months. calculateMonth subtracts 1.
        mMonthNumberPicker.setMaxValue( 12 );

        // Set up date pickers for gregorian and hijri.
        setYearNumberPicker();

    }

    /**
     * Set up the number pickers according to the selected calendar.
     */
    private void setYearNumberPicker()
    {
        int idChecked = mCalendarTypeRadioGroup.getCheckedRadioButtonId();
        // This null fallback must run before either branch reads the calendar fields.
        if ( mHijriGregCalendar == null )
        {
            int hijriOffset = TaqwemeeApplication.getHijriOffset( getActivity() );
            mHijriGregCalendar = new HijriGregCalendar( hijriOffset );
        }
        if ( idChecked == R.id.radioHijri )
        {
            // Hijri years are 1360 to 1500. setValue clamps out-of-range years to these bounds.
            mYearNumberPicker.setMinValue( 1360 );
            mYearNumberPicker.setMaxValue( 1500 );

            // Set current value.
            mYearNumberPicker.setValue( mHijriGregCalendar.getHijri( Calendar.YEAR ) );
            // Plus 1 maps the zero-based month to the one-based picker.
            mMonthNumberPicker.setValue( mHijriGregCalendar.getHijri( Calendar.MONTH ) + 1 );

        } else
        {
            // Gregorian years are 1941 to 2076.
            mYearNumberPicker.setMinValue( 1941 );
            mYearNumberPicker.setMaxValue( 2076 );

            mYearNumberPicker.setValue( mHijriGregCalendar.getGregorian( Calendar.YEAR ) );
            mMonthNumberPicker.setValue( mHijriGregCalendar.getGregorian( Calendar.MONTH ) + 1 );
        }
    }

    /**
     * Set the result date to the selected values in the number pickers.
     */
    public void calculateMonth()
    {
        // The day is fixed at 1. Example: Hijri picker year 1445, month 9 gives
        // HijriGregCalendar(true, 1445, 8, 1, offset). This is public, and it reads the pickers,
        // so it needs the dialog to have been created.
        int idChecked = mCalendarTypeRadioGroup.getCheckedRadioButtonId();
        int hijriOffset = TaqwemeeApplication.getHijriOffset( getActivity() );
        if ( idChecked == R.id.radioHijri )
        {
            // Take hijri value from the pickers.
            mHijriGregCalendar = new HijriGregCalendar( true, mYearNumberPicker.getValue(), mMonthNumberPicker.getValue() - 1, 1, hijriOffset );

        } else
        {
            // Take gregorian value from the pickers.
            mHijriGregCalendar = new HijriGregCalendar( new GregorianCalendar( mYearNumberPicker.getValue(), mMonthNumberPicker.getValue() - 1, 1 ), hijriOffset );
        }

    }

    /**
     * Get the selected date.
     */
    public HijriGregCalendar getDate()
    {
        // Before confirmation this returns the constructor's date, or the fallback once the
        // pickers are set up.
        return mHijriGregCalendar;
    }

    /**
     * The activity that creates an instance of this dialog fragment must implement this interface in order to receive
     * event callbacks. Each method passes the DialogFragment in case the host needs to query it.
     */
    public interface MonthSelectionDialogListener
    {
        /**
         * The argument is the fragment itself, so the host can call getDate() on it.
         */
        public void onDialogPositiveClick( DialogFragment dialog );
    }
}
