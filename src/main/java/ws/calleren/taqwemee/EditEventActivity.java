/*
 * Shows a form for creating or editing one calendar event and writes it to the Android calendar
 * provider. onCreate either copies a passed event into the form or starts a new one running from
 * now to an hour later, then fills the calendar spinner and wires every control. The start and end
 * live in two HijriGregCalendar fields that the date dialog, the time pickers and the check
 * methods all change, moving one endpoint when the start reaches the end. Reminder rows live in
 * the layout and in mReminderItems, and are read back into ReminderEntry values only when saving.
 * Saving, cancelling and a confirmed delete each open the events list at the start time and
 * finish.
 */
package ws.calleren.taqwemee;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.android.calendar.AndroidCalendar;
import com.android.calendar.Event;
import com.fourmob.colorpicker.ColorPickerDialog;
import com.fourmob.colorpicker.ColorPickerSwatch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.dialog.DateSelectionDialogFragment;
import ws.calleren.taqwemee.reminder.ReminderEntry;
import ws.calleren.taqwemee.util.AndroidHijriFormater;
import ws.calleren.taqwemee.util.EventUtil;
import ws.calleren.taqwemee.widget.CalendarWidget;
import ws.calleren.taqwemee.widget.DigitalClockWidget;
import ws.calleren.taqwemee.widget.TodayWidget;

/**
 * Acts as the listener for both date dialogs, which report the picked day through
 * onDialogPositiveClick together with their fragment tag.
 */
public class EditEventActivity extends AppCompatActivity implements DateSelectionDialogFragment.DateSelectionDialogListener {

    /**
     * Fragment tags for the two date dialogs; onDialogPositiveClick compares the tag with "from"
     * to tell which endpoint was picked.
     */
    private static final  String FROM_DATE_TAG   = "from";
    private static final  String TO_DATE_TAG    = "to";
    /**
     * Static, so it is shared by every instance in the process; while true it makes the spinner
     * ignore one selection callback. onStop sets it true and onRestart sets it false.
     */
    static        boolean isFirstRun         = true;
    /**
     * The event being edited; an id of 0 marks a new event, which saving inserts rather than
     * updates.
     */
    Event                androidEvent;
    AndroidHijriFormater androidHijriFormater;
    ImageButton      btnAddReminder;
    Button           btnFromDate;
    Button           btnFromTime;
    Button           btnToDate;
    Button           btnToTime;
    /**
     * Calendars read from the provider; spinner positions are used directly as indexes into this
     * list.
     */
    List<AndroidCalendar> calendarsList;
    /**
     * ARGB color shown behind the calendar row and stored as the event color on save; it comes
     * from the event, the chosen calendar or the color picker.
     */
    int                  currentColor;
    /**
     * Start of the event; the time picker changes it in place and the date dialog replaces it.
     */
    HijriGregCalendar fromDate;
    LinearLayout          mCalendarsLayout;
    EditText              mEditTextDescription;
    EditText              mEditTextTitle;
    ImageButton           mEventColor;
    LinearLayout          mReminderContainer;
    /**
     * Reminder rows currently shown; removing a row must also drop it here, because saving builds
     * the reminders from this list.
     */
    ArrayList<LinearLayout>     mReminderItems;
    /**
     * Label and value lists read from resource arrays and handed together to EventUtil to build
     * and read reminder rows.
     */
    ArrayList<String>        mReminderMethodsLabels;
    ArrayList<Integer>       mReminderMethodsValues;
    ArrayList<String>        mReminderMinutesLabels;
    ArrayList<Integer>       mReminderMinutesValues;
    /**
     * Reminders as loaded or last saved; updateReminderList rebuilds them from the rows before
     * each write.
     */
    ArrayList<ReminderEntry> mReminders;
    Spinner               mSpinnerEventCalendar;
    LinearLayout          mView;
    Switch                swhAllDay;
    /**
     * End of the event, kept after fromDate by checkToDate and checkFromDate.
     */
    HijriGregCalendar toDate;
    /**
     * Removes the row holding the clicked remove button: the button's parent is the row, and the
     * row's parent is its container.
     */
    View.OnClickListener mRemoveReminderOnClickListener = new View.OnClickListener()
    {
        public void onClick(View view)
        {
            LinearLayout reminderItem = (LinearLayout) view.getParent();
            LinearLayout container = (LinearLayout) reminderItem.getParent();
            container.removeView(reminderItem);
            // Without this the removed row would still be read back as a reminder on save.
            mReminderItems.remove(reminderItem);
        }
    };
    /**
     * Sets only the start's hour and minute, keeping its day, then pushes the end an hour past the
     * start if the start has reached it.
     */
    private final TimePickerDialog.OnTimeSetListener onFromTimeSet = new TimePickerDialog.OnTimeSetListener()
    {
        public void onTimeSet(TimePicker picker, int hourOfDay, int minute)
        {
            fromDate.setGregorian(Calendar.HOUR_OF_DAY, hourOfDay);
            fromDate.setGregorian(Calendar.MINUTE, minute);
            updateFromDate();
            checkToDate();
        }
    };
    /**
     * Sets only the end's hour and minute, keeping its day, then pulls the start back before the
     * end if the end has reached it.
     */
    private final TimePickerDialog.OnTimeSetListener onToTimeSet = new TimePickerDialog.OnTimeSetListener()
    {
        public void onTimeSet(TimePicker picker, int hourOfDay, int minute)
        {
            toDate.setGregorian(Calendar.HOUR_OF_DAY, hourOfDay);
            toDate.setGregorian(Calendar.MINUTE, minute);
            updateToDate();
            checkFromDate();
        }
    };

    /**
     * Builds the form; the order matters because fillEventData writes into views and reminder rows
     * that must already be found, and the color choice needs calendarsList from
     * setupSpinnerEventCalendarData.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_view);
        androidHijriFormater = AndroidHijriFormater.getInstance(this);
        // The event arrives as a Serializable extra under "event"; when it is absent a fresh Event
        // is created below.
        androidEvent = (Event) getIntent().getExtras().getSerializable("event");
        mView = findViewById(R.id.edit_event_view_container);
        mCalendarsLayout = findViewById(R.id.calendarsLayout);
        mEventColor = findViewById(R.id.eventColor);
        mSpinnerEventCalendar = findViewById(R.id.spinnerEventCalendar);
        mEditTextTitle = findViewById(R.id.editTextTitle);
        mEditTextDescription = findViewById(R.id.editTextDescription);
        btnFromDate = findViewById(R.id.btnFromDate);
        btnToDate = findViewById(R.id.btnToDate);
        btnFromTime = findViewById(R.id.btnFromTime);
        btnToTime = findViewById(R.id.btnToTime);
        swhAllDay = findViewById(R.id.swhAllDay);
        mReminderContainer = findViewById(R.id.reminder_items_container);
        btnAddReminder = findViewById(R.id.btnAddReminder);
        mReminderItems = new ArrayList<>(0);
        // The resource arrays become lists before any reminder row is built, since addReminder
        // reads them.
        mReminderMinutesValues = EventUtil.arrayToIntegerArrayList(getResources().getIntArray(R.array.reminder_minutes_values));
        mReminderMethodsValues = EventUtil.arrayToIntegerArrayList(getResources().getIntArray(R.array.reminder_methods_values));
        mReminderMinutesLabels = EventUtil.arrayToStringArrayList(getResources().getStringArray(R.array.reminder_minutes_labels));
        mReminderMethodsLabels = EventUtil.arrayToStringArrayList(getResources().getStringArray(R.array.reminder_methods_labels));
        if (androidEvent != null) {
            fillEventData();
        } else {
            androidEvent = new Event();
            fromDate = new HijriGregCalendar(getHijriOffset());
            toDate = new HijriGregCalendar(getHijriOffset());
            // A new event starts now and ends an hour after it.
            toDate.addHijri(Calendar.HOUR, 1);
            if (mReminders == null) {
                mReminders = new ArrayList<>();
                // mReminders is still unset at this point, so a new event gets one alert reminder
                // 10 minutes before.
                mReminders.add(ReminderEntry.valueOf(10, CalendarContract.Reminders.METHOD_ALERT));
            }
            for (ReminderEntry entry : mReminders) {
                EventUtil.addReminder(this, mView, mRemoveReminderOnClickListener, mReminderItems, mReminderMinutesValues, mReminderMinutesLabels, mReminderMethodsValues, mReminderMethodsLabels, entry, Integer.MAX_VALUE, null);
            }
        }
        // Catches a zero-length span from either branch; for example an event stored with start
        // and end both at 10:00 is shown as 10:00 to 11:00.
        if (fromDate.getTimeInMillis() == toDate.getTimeInMillis()) {
            toDate.addGregorian(Calendar.HOUR, 1);
        }
        // Must run before the color choice below, which reads calendarsList.
        setupSpinnerEventCalendarData();
        setupListeners();
        // The organizer is matched against calendar account names, ignoring case, to pick the
        // spinner entry.
        String eventCalendarName = androidEvent.organizer;
        if (calendarsList != null) {
            if (eventCalendarName != null) {
                int calendarIndex = getAndroidCalendarIndex(eventCalendarName);
                if (calendarIndex != -1) {
                    mSpinnerEventCalendar.setSelection(calendarIndex);
                    // A color of 0 is taken as no event color, so the calendar's own color is used
                    // instead.
                    if (androidEvent.color != 0) {
                        currentColor = androidEvent.color;
                    } else {
                        currentColor = calendarsList.get(calendarIndex).calendarColor;
                    }
                    updateEventColor();
                } else {
                    // No account matches, so the first calendar's color is used while the spinner
                    // keeps its default selection.
                    currentColor = calendarsList.get(0).calendarColor;
                    updateEventColor();
                }
            } else {
                currentColor = calendarsList.get(0).calendarColor;
                updateEventColor();
            }
            // The date and time buttons are filled only when calendars were loaded.
            updateFromDate();
            updateToDate();
        }
    }

    /**
     * Offset passed to every HijriGregCalendar built here, read from the application on each call.
     */
    public int getHijriOffset() {
        return TaqwemeeApplication.getHijriOffset(this);
    }

    /**
     * Copies the event's times, text and all-day flag into the form and builds one reminder row
     * per stored reminder.
     */
    private void fillEventData() {
        fromDate = new HijriGregCalendar(androidEvent.startMillis, getHijriOffset());
        toDate = new HijriGregCalendar(androidEvent.endMillis, getHijriOffset());
        mEditTextTitle.setText(androidEvent.title);
        mEditTextDescription.setText(androidEvent.description);
        setAllDayChecked(androidEvent.allDay);
        // loadReminders returns null when the event has no organizer or no id, and then one
        // 10-minute alert is used.
        mReminders = loadReminders(androidEvent);
        if (mReminders == null) {
            mReminders = new ArrayList<>();
            mReminders.add(ReminderEntry.valueOf(10, CalendarContract.Reminders.METHOD_ALERT));
        }
        // Sorting and then reversing lists the reminders in descending natural order of
        // ReminderEntry.
        Collections.sort(mReminders);
        Collections.reverse(mReminders);
        for (ReminderEntry entry : mReminders) {
            EventUtil.addReminder(this, mView, mRemoveReminderOnClickListener, mReminderItems, mReminderMinutesValues, mReminderMinutesLabels, mReminderMethodsValues, mReminderMethodsLabels, entry, Integer.MAX_VALUE, null);
        }
    }

    /**
     * Handles both date dialogs. The tag "from" is FROM_DATE_TAG, and any other tag is treated as
     * the end. The picked day takes the time-of-day fields of the endpoint being edited, so only
     * the day changes. The other endpoint moves to the same day only when the start is strictly
     * later than the end; an equal start and end are left alone here. When the kept time of day
     * still leaves the start after the end, the time rules of checkToDate and checkFromDate apply.
     */
    public void onDialogPositiveClick(DialogFragment dialog) {
        // The cast relies on this listener being used only by DateSelectionDialogFragment.
        DateSelectionDialogFragment dialogFragment = (DateSelectionDialogFragment) dialog;
        HijriGregCalendar date = dialogFragment.getDate();
        if (dialogFragment.getTag().equals("from")) {
            date.setGregorian(Calendar.HOUR_OF_DAY, fromDate.getHijri(Calendar.HOUR_OF_DAY));
            date.setGregorian(Calendar.MINUTE, fromDate.getHijri(Calendar.MINUTE));

            fromDate = date;
            updateFromDate();

            if (fromDate.getTimeInMillis() > toDate.getTimeInMillis()) {
                // Move the end to the new start day, keeping the end's time of day
                HijriGregCalendar newToDate = new HijriGregCalendar(date.getTimeInMillis(), getHijriOffset());
                newToDate.setGregorian(Calendar.HOUR_OF_DAY, toDate.getHijri(Calendar.HOUR_OF_DAY));
                newToDate.setGregorian(Calendar.MINUTE, toDate.getHijri(Calendar.MINUTE));
                toDate = newToDate;
                updateToDate();
                if (fromDate.getTimeInMillis() > toDate.getTimeInMillis()) {
                    // The end's time of day is earlier than the start's
                    checkToDate();
                }
            }

        } else {
            date.setGregorian(Calendar.HOUR_OF_DAY, toDate.getHijri(Calendar.HOUR_OF_DAY));
            date.setGregorian(Calendar.MINUTE, toDate.getHijri(Calendar.MINUTE));
            toDate = date;
            updateToDate();
            if (fromDate.getTimeInMillis() > toDate.getTimeInMillis()) {
                // Move the start to the new end day, keeping the start's time of day
                HijriGregCalendar newFromDate = new HijriGregCalendar(date.getTimeInMillis(), getHijriOffset());
                newFromDate.setGregorian(Calendar.HOUR_OF_DAY, fromDate.getHijri(Calendar.HOUR_OF_DAY));
                newFromDate.setGregorian(Calendar.MINUTE, fromDate.getHijri(Calendar.MINUTE));
                fromDate = newFromDate;
                updateFromDate();
                if (fromDate.getTimeInMillis() > toDate.getTimeInMillis()) {
                    // The start's time of day is later than the end's
                    checkFromDate();
                }
            }
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_event_menu, menu);
        return true;
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // An id of 0 means a new, unsaved event, so the first item of add_event_menu is hidden.
        if (androidEvent.id == 0L) {
            menu.getItem(0).setVisible(false);
        }
        return true;
    }

    /**
     * Cancel, save and delete all end by leaving for the events list, positioned by the UNIXTIME
     * extra holding the start in milliseconds.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cancel:

                // Nothing is written, so any edits in the form are dropped.
                Intent cancelIntent = new Intent(getApplicationContext(), EventsListActivity.class);
                cancelIntent.putExtra("UNIXTIME", fromDate.getTimeInMillis());
                startActivity(cancelIntent);
                finish();
                return true;
            case R.id.action_save:
                // A nonzero id updates the stored event, otherwise a new one is inserted; the
                // result of updateEvent is not checked, so the list opens either way.
                if (androidEvent.id != 0L) {
                    updateEvent();
                } else {
                    saveEvent();
                }
                // Widgets are refreshed after the write so they show the changed event.
                updateWidgets(getApplicationContext());
                Intent listIntent = new Intent(getApplicationContext(), EventsListActivity.class);
                listIntent.putExtra("UNIXTIME", fromDate.getTimeInMillis());
                startActivity(listIntent);
                finish();
                return true;
            case R.id.action_delete:
                // The dialog does the deletion itself once confirmed; the activity stays open
                // until then.
                DeleteEventDialogFragment.getInstance(this).show(getSupportFragmentManager(), "missiles");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Creates a fresh instance of each widget class and asks it to refresh its time display for
     * the given context.
     */
    private void updateWidgets(Context context) {
        DigitalClockWidget digitalClockWidget = new DigitalClockWidget();
        digitalClockWidget.updateTime(context);

        TodayWidget todayWidget = new TodayWidget();
        todayWidget.updateTime(context);

        CalendarWidget calendarWidget = new CalendarWidget();
        calendarWidget.updateTime(context);

    }

    /**
     * Loads calendars from the provider and fills the spinner with their names; with no names the
     * user is told and the activity finishes.
     */
    private void setupSpinnerEventCalendarData() {
        calendarsList = AndroidCalendar.getCalendars(getContentResolver());
        String[] calendarsNames = AndroidCalendar.getCalendarNames(calendarsList);
        if (calendarsNames == null) {
            Toast.makeText(this, R.string.no_calendar, Toast.LENGTH_LONG).show();
            finish();
        } else {
            // Adapter positions follow the names array, and those positions are later used as
            // indexes into calendarsList.
            ArrayAdapter<String> adapterCalendars = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, calendarsNames);
            adapterCalendars.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerEventCalendar.setAdapter(adapterCalendars);
        }
    }

    /**
     * Rearms the flag so the next selection callback after this is ignored again.
     */
    protected void onStop() {
        super.onStop();
        isFirstRun = true;
    }

    /**
     * Clears the flag on return to the activity, so the next selection applies that calendar's
     * color.
     */
    protected void onRestart() {
        super.onRestart();
        isFirstRun = false;
    }

    /**
     * Wires every control; the date and time buttons open dialogs whose results come back through
     * onDialogPositiveClick and the two time listeners.
     */
    private void setupListeners() {
        mSpinnerEventCalendar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The spinner position indexes calendarsList directly.
                AndroidCalendar calendar = calendarsList.get(position);
                // The first selection comes from setting up the spinner and must not override the event color
                if (!isFirstRun) {
                    currentColor = calendar.calendarColor;
                    updateEventColor();
                } else {
                    isFirstRun = false;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.btnFromDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog opens at the current start date and carries the tag that makes
                // onDialogPositiveClick update the start.
                new DateSelectionDialogFragment(fromDate)
                        .show(getSupportFragmentManager(), FROM_DATE_TAG);
            }
        });
        this.btnToDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new DateSelectionDialogFragment(toDate)
                        .show(getSupportFragmentManager(), TO_DATE_TAG);
            }
        });
        this.btnFromTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens at the start's current hour and minute, in 24-hour mode when the system
                // setting asks for it.
                TimePickerDialog dialog = new TimePickerDialog(EditEventActivity.this, onFromTimeSet, fromDate.getHijri(Calendar.HOUR_OF_DAY), fromDate.getHijri(Calendar.MINUTE), DateFormat.is24HourFormat(EditEventActivity.this));
                dialog.setTitle("");
                dialog.show();
            }
        });
        this.btnToTime.setOnClickListener(new View.OnClickListener(){
        public void onClick(View view)
        {
            TimePickerDialog dialog = new TimePickerDialog(EditEventActivity.this, onToTimeSet, toDate.getHijri(Calendar.HOUR_OF_DAY), toDate.getHijri(Calendar.MINUTE), DateFormat.is24HourFormat(EditEventActivity.this));
            dialog.setTitle("");
            dialog.show();
        }
    });
        this.mEventColor.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                showColorPikerDialog();
            }
        });
        this.btnAddReminder.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Each tap adds a row with a default 10-minute alert.
                EventUtil.addReminder(EditEventActivity.this, mView, mRemoveReminderOnClickListener, mReminderItems, mReminderMinutesValues, mReminderMinutesLabels, mReminderMethodsValues, mReminderMethodsLabels, ReminderEntry.valueOf(10, CalendarContract.Reminders.METHOD_ALERT), Integer.MAX_VALUE, null);
            }
        });
        this.swhAllDay.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Keeps the time buttons' visibility in step with the switch; the stored times
                // themselves are not changed.
                setAllDayChecked(swhAllDay.isChecked());
            }
        });
    }

    /**
     * The event color is shown as the background of the calendar row.
     */
    private void updateEventColor() {
        this.mCalendarsLayout.setBackgroundColor(this.currentColor);
    }

    /**
     * The date button shows the Hijri date in day-month-year form, and the time button uses the
     * system time format.
     */
    private void updateFromDate() {

        String dateString = androidHijriFormater.getDateStringDDMMYY(AndroidHijriFormater.DATE_STRING_PRIMARY_ONLY, fromDate);
        this.btnFromDate.setText(dateString);
        this.btnFromTime.setText(DateFormat.getTimeFormat(this).format(fromDate.getTimeGregorian()));
    }

    private void updateToDate() {
        String dateString = androidHijriFormater.getDateStringDDMMYY(AndroidHijriFormater.DATE_STRING_PRIMARY_ONLY, toDate);
        this.btnToDate.setText(dateString);
        this.btnToTime.setText(DateFormat.getTimeFormat(this).format(toDate.getTimeGregorian()));
    }

    /**
     * Inserts a new event row from the form, then writes its reminders under the id taken from the
     * returned uri.
     */
    private void saveEvent() {
        ContentResolver contentResolver = getContentResolver();
        ContentValues values = new ContentValues();
        // Times are stored as epoch milliseconds together with the device's default time zone id.
        TimeZone timeZone = TimeZone.getDefault();
        values.put("dtstart", fromDate.getTimeInMillis());
        values.put("dtend", toDate.getTimeInMillis());
        values.put("eventTimezone", timeZone.getID());
        values.put("title", this.mEditTextTitle.getText().toString());
        values.put("description", this.mEditTextDescription.getText().toString());
        values.put("eventColor", this.currentColor);
        // The calendar is the one at the spinner's selected position.
        values.put("calendar_id", this.calendarsList.get(this.mSpinnerEventCalendar.getSelectedItemPosition()).id);
        values.put("allDay", this.swhAllDay.isChecked());
        Uri eventUri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);
        // Reminder rows are read back only now, after the event row exists.
        updateReminderList();
        // The new event id is the last segment of the returned uri
        String[] uriParts = eventUri.toString().split("/");
        String eventId = uriParts[uriParts.length - 1];
        saveReminders(eventId, this.mReminders);
    }

    /**
     * Replaces mReminders with the entries read from the rows currently shown.
     */
    private void updateReminderList() {
        this.mReminders = EventUtil.reminderItemsToReminders(this.mReminderItems, this.mReminderMinutesValues, this.mReminderMethodsValues);
    }

    /**
     * Rewrites the stored event from the form and replaces its reminders; returns false with a
     * toast when isCorrectEventId rejects the event or the provider throws.
     */
    private boolean updateEvent() {
        if (!isCorrectEventId(this.androidEvent)) {
            Toast.makeText(getApplicationContext(), R.string.couldnt_update_event, Toast.LENGTH_SHORT).show();
            return false;

        } else {
            try {
                ContentResolver contentResolver = getContentResolver();
                ContentValues values = new ContentValues();
                TimeZone timeZone = TimeZone.getDefault();
                values.put("dtstart", fromDate.getTimeInMillis());
                values.put("dtend", toDate.getTimeInMillis());
                values.put("eventTimezone", timeZone.getID());
                values.put("title", this.mEditTextTitle.getText().toString());
                values.put("description", this.mEditTextDescription.getText().toString());
                values.put("eventColor", this.currentColor);
                values.put("calendar_id", this.calendarsList.get(this.mSpinnerEventCalendar.getSelectedItemPosition()).id);
                values.put("allDay", this.swhAllDay.isChecked());
                // The event's row is addressed by appending its id to the events uri.
                Uri eventUri = Uri.withAppendedPath(CalendarContract.Events.CONTENT_URI, String.valueOf(this.androidEvent.id));
                contentResolver.update(eventUri, values, null, null);
                updateReminderList();
                saveReminders(Long.toString(this.androidEvent.id), this.mReminders);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), R.string.couldnt_update_event, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * Reads the stored reminders of an event, sorted in ascending natural order; returns null
     * without querying when the organizer is null or empty or the id is 0.
     */
    private ArrayList<ReminderEntry> loadReminders(Event event) {
        ArrayList<ReminderEntry> reminders = new ArrayList<>();
        String organizer = event.organizer;

        Context context = getApplicationContext();
        if ((organizer != null) && (!organizer.equals(""))) {
            long eventId = event.id;
            if (eventId != 0L) {
                String[] projection = {"_id", "minutes", "method"};
                Cursor cursor = context.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI, projection, "event_id = " + event.id, null, null);
                while (cursor.moveToNext()) {
                    // Column 1 is minutes and column 2 is method, following the projection order.
                    reminders.add(ReminderEntry.valueOf(cursor.getInt(1), cursor.getInt(2)));
                }
                Collections.sort(reminders);
                if (cursor != null) {
                    cursor.close();
                }
                return reminders;
            }
        }
        return null;
    }

    /**
     * Builds every row first, then deletes the event's existing reminders and bulk-inserts the new
     * ones; an empty list leaves the event with no reminders.
     */
    private void saveReminders(String eventId, ArrayList<ReminderEntry> reminders)
    {
        ContentResolver contentResolver = getContentResolver();
        ContentValues[] valuesArray = new ContentValues[reminders.size()];
        for (int i = 0; i < reminders.size(); i++)
        {
            ContentValues values = new ContentValues();
            ReminderEntry reminder = reminders.get(i);
            values.put("event_id", eventId);
            values.put("method", reminder.getMethod());
            values.put("minutes", reminder.getMinutes());
            valuesArray[i] = values;
        }
        String[] selectionArgs = {eventId};
        // Replace all existing reminders of the event
        contentResolver.delete(CalendarContract.Reminders.CONTENT_URI, "event_id =?", selectionArgs);
        contentResolver.bulkInsert(CalendarContract.Reminders.CONTENT_URI, valuesArray);
    }

    /**
     * Deletes the stored event through its uri once isCorrectEventId confirms it; returns false
     * with a toast otherwise or when the provider throws.
     */
    public boolean removeEvent() {
        if (!isCorrectEventId(this.androidEvent)) {
            Toast.makeText(getApplicationContext(), R.string.couldnt_update_event, Toast.LENGTH_SHORT).show();
            return false;

        } else {
            try {
                ContentResolver contentResolver = getContentResolver();
                Uri eventUri = Uri.withAppendedPath(CalendarContract.Events.CONTENT_URI, String.valueOf(this.androidEvent.id));
                contentResolver.delete(eventUri, null, null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), R.string.couldnt_update_event, Toast.LENGTH_SHORT).show();
                return false;
            }

        }
    }

    /**
     * True only when the event is non-null, has a non-empty organizer and a nonzero id, and a row
     * with that id still exists in the events table.
     */
    private boolean isCorrectEventId(Event event) {
        if (event == null) {
            return false;
        } else {
            String organizer = event.organizer;


            Context context = getApplicationContext();
            if ((organizer != null) && (!organizer.equals(""))) {
                long eventId = event.id;
                if (eventId != 0L) {
                    String[] projection = {"title", "_id"};
                    Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, "view_events._id=" + event.id, null, null);
                    // Finding any row is enough; the title column is not read.
                    if (cursor.moveToNext()) {
                        cursor.close();
                        return true;
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return false;
        }
    }

    /**
     * Linear search for the calendar with the given id; returns null when the id is null or no
     * calendar matches.
     */
    private AndroidCalendar getAndroidCalendar(Integer calendarId)
    {
        if (calendarId != null) {
            for (int i = 0; i < this.calendarsList.size(); i++) {
                AndroidCalendar calendar = this.calendarsList.get(i);
                if (calendarId.equals(calendar.id)) {
                    return calendar;
                }
            }
        }
        return null;
    }

    /**
     * Returns the index of the first calendar whose account name equals the given name ignoring
     * case, or -1 when the name is null or none matches.
     */
    private int getAndroidCalendarIndex(String accountName)
    {
        int index = -1;
        if (accountName != null) {
            for (int j = 0; j < this.calendarsList.size(); j++) {
                if (accountName.equalsIgnoreCase(this.calendarsList.get(j).accountName)) {
                    index = j;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Offers a fixed palette of nine colors given as signed ARGB ints; a pick changes currentColor
     * and the background, and is stored only when the event is saved.
     */
    private void showColorPikerDialog() {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        int[] colors = {-5802292, -9533238, -14790210, -3562463, -14118369, -12076657, -5242874,
                -15488337, -4934476};
        colorPickerDialog.initialize(R.string.pickColor, colors, 0, 3, 2);
        colorPickerDialog.setOnColorSelectedListener(new ColorPickerSwatch.OnColorSelectedListener()
        {
            public void onColorSelected(int color)
            {
                currentColor = color;

                updateEventColor();
            }
        });
        colorPickerDialog.show(getSupportFragmentManager(), "colorpicker");
    }

    /**
     * When the new start reaches or passes the end, the end becomes the start plus one hour. For
     * example, a start of 14:30 against an end of 14:00 gives an end of 15:30, keeping the start's
     * minutes.
     */
    private void checkToDate() {
        if (toDate.getTimeInMillis() <= fromDate.getTimeInMillis()) {
            toDate.setTimeInMillisGregorian(fromDate.getTimeInMillis());
            toDate.addGregorian(Calendar.HOUR_OF_DAY, 1);
            // Adding zero minutes changes nothing, which is why the end keeps the start's minutes.
            toDate.addGregorian(Calendar.MINUTE, 0);
            updateToDate();
        }
    }

    /**
     * When the new end reaches or precedes the start, the start is pulled back to one hour before
     * the end, with its minutes set to zero. For example, an end of 09:45 with a start of 10:00
     * gives a start of 08:00.
     */
    private void checkFromDate() {
        if (toDate.getTimeInMillis() <= fromDate.getTimeInMillis()) {
            fromDate.setTimeInMillisGregorian(toDate.getTimeInMillis());
            fromDate.addGregorian(Calendar.HOUR_OF_DAY, -1);
            fromDate.setGregorian(Calendar.MINUTE, 0);
            updateFromDate();
        }
    }

    /**
     * INVISIBLE keeps the buttons' space in the layout.
     */
    public void setAllDayChecked(boolean allDay)
    {
        // Also called from fillEventData, so setting the switch here keeps it in step with a
        // loaded event.
        this.swhAllDay.setChecked(allDay);
        if (allDay)
        {
            this.btnFromTime.setVisibility(View.INVISIBLE);
            this.btnToTime.setVisibility(View.INVISIBLE);
        }
        else
        {
            this.btnFromTime.setVisibility(View.VISIBLE);
            this.btnToTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Confirms deletion, holding the activity that shows it, also after a re-creation. On OK it
     * deletes the event, refreshes the widgets, opens the events list at the start date and
     * finishes the activity. Cancel does nothing beyond closing the dialog.
     */
    public static class DeleteEventDialogFragment extends DialogFragment {
        /**
         * Activity the dialog acts on; onCreateDialog replaces it with getActivity, so a
         * re-created fragment also works.
         */
        EditEventActivity mActivity;

        private DeleteEventDialogFragment(EditEventActivity activity) {
            this.mActivity = activity;
        }

        /**
         * The framework re-creates the dialog through this, for example after a rotation.
         */
        public DeleteEventDialogFragment() {
        }

        public static DeleteEventDialogFragment getInstance(EditEventActivity activity) {
            return new DeleteEventDialogFragment(activity);
        }

        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Taking the host activity here covers the no-argument constructor, which leaves
            // mActivity unset.
            mActivity = (EditEventActivity) getActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.delete_confirm).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    // The result of removeEvent is not checked, so the list opens even when
                    // nothing was deleted.
                    mActivity.removeEvent();
                    mActivity.updateWidgets(mActivity.getApplicationContext());
                    Intent intent = new Intent(mActivity.getApplicationContext(), EventsListActivity.class);
                    intent.putExtra("UNIXTIME", mActivity.fromDate.getTimeInMillis());
                    // Started from the fragment, after which the host activity finishes.
                    DeleteEventDialogFragment.this.startActivity(intent);
                    mActivity.finish();
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            return builder.create();
        }
    }
}
