/*
 * Lets the user pick which device calendars to use and stores the choice in shared preferences.
 * onCreateDialog loads the calendars through AndroidCalendar and ticks those whose ids were saved
 * before. The two sets are then kept in step as boxes are ticked or unticked: one holds the ticked
 * calendar ids, the other the account names behind them. Save writes both sets back and then tells
 * the host activity through the listener that onAttach cast. Cancel writes nothing, and the sets
 * are rebuilt from preferences each time the dialog is created.
 */
package ws.calleren.taqwemee.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.android.calendar.AndroidCalendar;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ws.calleren.taqwemee.R;

/**
 * This dialog is where the user can select which calendars should appear on the events list.
 */
public class SelectCalendarDialogFragment extends DialogFragment
{
    public static final String PREFS_FILE = "SELECTED_CALENDARS";
    public static final String PREFS_FIRST_RUN = "FIRST_RUN2";
    /**
     * Holds account names of the ticked calendars; this dialog writes the key but never reads it
     * back.
     */
    public static final String PREFS_KEY_SELECTED_CALENDARS = "SELECTED_CALENDARS";
    /**
     * Holds the ticked calendar ids as decimal strings; this is the key that decides which boxes
     * start ticked.
     */
    public static final String PREFS_KEY_SELECTED_CALENDARS_IDS = "SELECTED_CALENDARS_IDS";
    private final String LOG="SelectCalendarDialog";
    MonthSelectionDialogFragment.MonthSelectionDialogListener mListener;
    /**
     * Account names of ticked calendars. An account stays here while at least one of its calendars
     * is ticked.
     */
    private HashSet<String> mSelectedCalendars;
    private HashSet<String> mSelectedCalendarsIds;
    private List<AndroidCalendar> calendarList;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Kept in a field so the click listener can turn the row index back into a calendar; the
        // names shown must be in the same order as this list.
        calendarList = AndroidCalendar.getCalendars(getActivity().getContentResolver());

        // Start with empty selections.
        mSelectedCalendars = new HashSet<String>();
        // Both sets must exist before getCheckedCalendars runs, because it adds the saved
        // selections to them.
        mSelectedCalendarsIds = new HashSet<String>();

        // Mark the calendars already selected in settings.
        boolean[] calendarsChecked = getCheckedCalendars(calendarList);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.choose_calendars)
                .setMultiChoiceItems(AndroidCalendar.getCalendarNames(calendarList), calendarsChecked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        AndroidCalendar calendar = calendarList.get(which);
                        if (isChecked) {
                            try {
                                mSelectedCalendars.add(calendar.accountName);
                                mSelectedCalendarsIds.add(Long.toString(calendar.id));
                            } catch (Exception e) {
                                Log.w(LOG, "Duplicate data.");
                            }
                        } else {
                            // Unticking removes the id, then rescans every calendar to see whether
                            // the account still has a ticked one. Example: account A with ticked
                            // ids 1 and 2; unticking 2 leaves 1, so A stays; unticking 1 too finds
                            // none, so A is removed.
                            mSelectedCalendarsIds.remove(Long.toString(calendar.id));
                            // The account stays while another of its calendars is still ticked.
                            boolean accountTicked = false;
                            for (AndroidCalendar other : calendarList) {
                                accountTicked |= other.accountName.equals(calendar.accountName)
                                        && mSelectedCalendarsIds.contains(Long.toString(other.id));
                            }
                            if (!accountTicked) {
                                mSelectedCalendars.remove(calendar.accountName);
                            }
                        }
                    }
                })
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Saves the sets as edited in this dialog, then calls the host only after
                        // the write has been committed.
                        savePref(mSelectedCalendars, mSelectedCalendarsIds);
                        mListener.onDialogPositiveClick(SelectCalendarDialogFragment.this);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // Nothing is saved, so the stored preferences keep their previous selection.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        return builder.create();
    }

    /**
     * Creates a boolean array for checked calendars.
     *
     * @param calendarList The calendars for the current account.
     */
    private boolean[] getCheckedCalendars(List<AndroidCalendar> calendarList) {
        // Stays null when calendarList is null; otherwise holds one flag per calendar, in list
        // order.
        boolean[] calendarsChecked = null;

        // Create the boolean array with checked value for each calendar.
        if (calendarList != null) {
            // Get the selected calendars from settings, by id, since one account can hold several.
            Set<String> selectedCalendars = getActivity().getSharedPreferences(PREFS_FILE,Context.MODE_PRIVATE).getStringSet(PREFS_KEY_SELECTED_CALENDARS_IDS,new HashSet<String>());
            int calendarsLength = calendarList.size();
            calendarsChecked = new boolean[calendarsLength];
            for (int i = 0; i < calendarsLength; i++) {
                String accountName = calendarList.get(i).accountName;
                // Ids are compared as Long.toString strings, the same form that savePref stores.
                if (selectedCalendars.contains(Long.toString(calendarList.get(i).id))) {
                    calendarsChecked[i] = true;
                    this.mSelectedCalendars.add(accountName);
                    this.mSelectedCalendarsIds.add(Long.toString(calendarList.get(i).id));
                }
            }
        }
        return calendarsChecked;
    }

    /**
     * Save selected preferences
     */
    private void savePref(HashSet<String> selectedCalendars, HashSet<String> selectedCalendarsIds) {
        SharedPreferences settings = getActivity().getSharedPreferences(PREFS_FILE,Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = settings.edit();
        prefsEditor.putStringSet(PREFS_KEY_SELECTED_CALENDARS,selectedCalendars);
        prefsEditor.putStringSet(PREFS_KEY_SELECTED_CALENDARS_IDS,selectedCalendarsIds);
        // commit writes synchronously, so the host's callback right after it sees the new values.
        prefsEditor.commit();
    }

    @Override
    public void onAttach(Activity activity)
    {
        // The cast fails when the dialog attaches, so a host that lacks the listener cannot reach
        // the Save click with a null listener.
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try
        {
            // Instantiate the listener so we can send events to the host
            mListener = (MonthSelectionDialogFragment.MonthSelectionDialogListener) activity;
        } catch (ClassCastException e)
        {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity + " must implement MonthSelectionDialogListener");
        }
    }

}
