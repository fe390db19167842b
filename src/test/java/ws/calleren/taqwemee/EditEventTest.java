/*
 * Drives EditEventActivity through Robolectric against the calendar provider registered by
 * Fixtures, then checks what reaches the Events and Reminders tables. Each test opens the editor
 * with open(). For edits, open() receives an Event that storedEvent loads the same way the events
 * list loads it. UI input goes through helpers that click a button, idle the main looper, fetch
 * the newest dialog, set its pickers and confirm. Results are read back with query and with
 * reminders, which flattens reminder rows into sorted "minutes/method" strings so insertion order
 * does not matter.
 */
package ws.calleren.taqwemee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.provider.CalendarContract;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.calendar.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.databinding.EditReminderItemBinding;
import ws.calleren.taqwemee.reminder.ReminderEntry;
import ws.calleren.taqwemee.util.AndroidHijriFormater;
import ws.calleren.taqwemee.util.PrimSecCalendar;

@RunWith(RobolectricTestRunner.class)
public class EditEventTest {

    /**
     * Application from Fixtures.provider, used for content resolver queries and string resources
     * in assertions.
     */
    private Application mApp;
    /**
     * Row id of the one calendar added in setUp, which saved events are expected to carry as
     * calendar_id.
     */
    private long mCalendar;

    @Before
    public void setUp() {
        // The provider and the calendar permissions must be in place before any editor launches,
        // because the editor closes with a toast when it finds no calendar (see
        // withoutCalendarsTheEditorCloses).
        mApp = Fixtures.provider();
        mCalendar = Fixtures.addCalendar("me@example.org", "Personal", 0xFF3949AB);
    }

    /**
     * Runs the editor through setup(), which creates, starts and resumes it. A null event gives
     * the new-event editor; otherwise the event extra opens that stored event. UNIXTIME is always
     * the current time, so a new event starts from now unless the test picks a date.
     */
    private static EditEventActivity open(Event event) {
        Intent intent = new Intent().putExtra("UNIXTIME", System.currentTimeMillis());
        if (event != null) {
            intent.putExtra("event", event);
        }
        return Robolectric.buildActivity(EditEventActivity.class, intent).setup().get();
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, so shown dialogs and click handlers have taken
        // effect before the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Idles first because dialogs may be shown by posted work. The unchecked cast lets each caller
     * take a TimePickerDialog or an AlertDialog without casting; a wrong type fails with
     * ClassCastException at the call site.
     */
    private static <T> T latestDialog() {
        idle();
        @SuppressWarnings("unchecked") T dialog = (T) ShadowDialog.getLatestDialog();
        return dialog;
    }

    /**
     * Sets a time the way a user would, then idles so the editor's listener has updated fromDate
     * or toDate before the caller's next step.
     */
    private static void setTime(android.widget.Button button, int hour, int minute) {
        button.performClick();
        TimePickerDialog dialog = latestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Picker months are 1-based while HijriGregCalendar months are 0-based: pickHijriDate(...,
     * 1449, 1, 1) in savesANewEvent matches new HijriGregCalendar(true, 1449, 0, 1, 0). The year
     * picker is assumed to be in Hijri mode, which is how the dialog opens.
     */
    private static void pickHijriDate(android.widget.Button button, int year, int month, int day) {
        button.performClick();
        AlertDialog dialog = latestDialog();
        ((NumberPicker) dialog.findViewById(R.id.yearNumberPicker)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.monthNumberPicker)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.dayNumberPicker)).setValue(day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Selection strings are concatenated by the callers from numeric ids and passed with no
     * arguments.
     */
    private Cursor query(android.net.Uri uri, String selection) {
        return mApp.getContentResolver().query(uri, null, selection, null, null);
    }

    /**
     * The stored event of id, loaded as the events list loads it.
     */
    private Event storedEvent(long id) {
        // dtstart is read only to find which day's load holds the event.
        Cursor cursor = query(CalendarContract.Events.CONTENT_URI, "_id = " + id);
        // Fails the test at once if no row has this id.
        assertTrue(cursor.moveToFirst());
        long start = cursor.getLong(cursor.getColumnIndexOrThrow("dtstart"));
        cursor.close();
        ArrayList<Event> events = new ArrayList<>();
        // Turns the start time into the Julian day number that Event.loadEventDays is given.
        int day = new PrimSecCalendar(mApp, new HijriGregCalendar(start, 0), true).getJulianDay();
        Event.loadEventDays(mApp, new boolean[1], day, 1, 0, events);
        // get() throws if the event is not in that day's load, which also fails the test.
        return events.stream().filter(event -> event.id == id).findFirst().get();
    }

    /**
     * Each reminder row becomes "minutes/method"; rows (60,1) and (10,1) give ["10/1", "60/1"].
     */
    private ArrayList<String> reminders(long eventId) {
        ArrayList<String> reminders = new ArrayList<>();
        try (Cursor cursor = query(CalendarContract.Reminders.CONTENT_URI, "event_id = " + eventId)) {
            while (cursor.moveToNext()) {
                reminders.add(cursor.getInt(cursor.getColumnIndexOrThrow("minutes")) + "/"
                        + cursor.getInt(cursor.getColumnIndexOrThrow("method")));
            }
        }
        // The sort is by string, so "100/1" would come before "30/1"; the values used here all
        // have two digits.
        java.util.Collections.sort(reminders);
        return reminders;
    }

    private long addStoredEvent(String title) {
        // The start is nine hours after the beginning of Hijri day 1 of month index 0 in 1449, and
        // the event lasts one hour with event colour 0.
        long start = new HijriGregCalendar(true, 1449, 0, 1, 0).getTimeInMillis() + 9 * Fixtures.HOUR;
        long id = Fixtures.addEvent(mCalendar, title, start, start + Fixtures.HOUR, false, 0);
        // Edit tests rely on exactly these two reminders, at 10 and 60 minutes, both with method
        // 1.
        for (int minutes : new int[]{10, 60}) {
            ContentValues reminder = new ContentValues();
            reminder.put("event_id", id);
            reminder.put("minutes", minutes);
            reminder.put("method", 1);
            mApp.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        }
        return id;
    }

    @Test
    public void savesANewEventWithColourDateTimeAndReminders() {
        EditEventActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.editTextTitle)).setText("Eid prayer");
        ((EditText) activity.findViewById(R.id.editTextDescription)).setText("<b>At the mosque</b>");

        // The second swatch of the colour table's first row is picked. The dialog must close
        // itself and paint calendarsLayout, and the same int must then land in the eventColor
        // column.
        activity.findViewById(R.id.eventColor).performClick();
        AlertDialog colors = latestDialog();
        ((TableRow) ((android.view.ViewGroup) colors.findViewById(R.id.color_picker)).getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertFalse(colors.isShowing());
        assertEquals(-9533238, ((ColorDrawable) activity.findViewById(R.id.calendarsLayout).getBackground()).getColor());

        // Date before time; expected below is built from the same Hijri day with 14:30 set on the
        // Gregorian fields, so both are local wall-clock times.
        pickHijriDate(activity.findViewById(R.id.btnFromDate), 1449, 1, 1);
        setTime(activity.findViewById(R.id.btnFromTime), 14, 30);

        // The new reminder row is appended at index 1 after the editor's default row. The saved
        // "10/1" comes from the default row and "30/2" from this one, so minutes index 4 is 30
        // minutes and method index 1 is stored as method 2.
        activity.findViewById(R.id.btnAddReminder).performClick();
        EditReminderItemBinding added = EditReminderItemBinding.bind(
                ((LinearLayout) activity.findViewById(R.id.reminder_items_container)).getChildAt(1));
        added.reminderMinutesValue.setSelection(4);
        added.reminderMethodValue.setSelection(1);
        // Saving goes through the options menu, and its effects are posted, hence the idle.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();

        HijriGregCalendar expected = new HijriGregCalendar(true, 1449, 0, 1, 0);
        expected.setGregorian(Calendar.HOUR_OF_DAY, 14);
        expected.setGregorian(Calendar.MINUTE, 30);
        // A null selection returns every event, so a count of 1 shows the save inserted exactly
        // one row.
        Cursor cursor = query(CalendarContract.Events.CONTENT_URI, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        assertEquals("Eid prayer", cursor.getString(cursor.getColumnIndexOrThrow("title")));
        assertEquals("<b>At the mosque</b>", cursor.getString(cursor.getColumnIndexOrThrow("description")));
        assertEquals(-9533238, cursor.getInt(cursor.getColumnIndexOrThrow("eventColor")));
        assertEquals(mCalendar, cursor.getLong(cursor.getColumnIndexOrThrow("calendar_id")));
        // The organizer is the chosen calendar's account name.
        assertEquals("me@example.org", cursor.getString(cursor.getColumnIndexOrThrow("organizer")));
        assertEquals(expected.getTimeInMillis(), cursor.getLong(cursor.getColumnIndexOrThrow("dtstart")));
        // Only the order of end and start is pinned here; the exact default length is not.
        assertTrue(cursor.getLong(cursor.getColumnIndexOrThrow("dtend")) > expected.getTimeInMillis());
        cursor.close();
        assertEquals(java.util.Arrays.asList("10/1", "30/2"), reminders(id));

        // After saving, the editor starts the events list at the new event's start time and
        // finishes itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(expected.getTimeInMillis(), next.getLongExtra("UNIXTIME", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editsAStoredEventAndItsReminders() {
        long id = addStoredEvent("Lesson");
        EditEventActivity activity = open(storedEvent(id));
        assertEquals("Lesson", ((TextView) activity.findViewById(R.id.editTextTitle)).getText().toString());
        LinearLayout rows = activity.findViewById(R.id.reminder_items_container);
        // Both stored reminders become rows, in 10-minute then 1-hour order.
        assertEquals(2, rows.getChildCount());
        assertEquals("10 minutes before", EditReminderItemBinding.bind(rows.getChildAt(0)).reminderMinutesValue.getSelectedItem());
        assertEquals("1 hour before", EditReminderItemBinding.bind(rows.getChildAt(1)).reminderMinutesValue.getSelectedItem());

        ((EditText) activity.findViewById(R.id.editTextTitle)).setText("Lesson moved");
        // Removing the 1-hour row before saving must delete its stored reminder and leave only
        // "10/1".
        EditReminderItemBinding.bind(rows.getChildAt(1)).btnRemoveReminder.performClick();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();
        assertEquals("Lesson moved", storedEvent(id).title);
        assertEquals(java.util.Collections.singletonList("10/1"), reminders(id));
        // Two entries with equal minutes but methods 0 and 1 collapse in a HashSet, so equals and
        // hashCode treat them as the same.
        assertEquals(1, new java.util.HashSet<>(java.util.Arrays.asList(ReminderEntry.valueOf(10, 0),
                ReminderEntry.valueOf(10, 1))).size());

        // Cancel path: the title is changed and the editor finishes, but nothing is written.
        EditEventActivity cancelled = open(storedEvent(id));
        ((EditText) cancelled.findViewById(R.id.editTextTitle)).setText("Not saved");
        shadowOf(cancelled).clickMenuItem(R.id.action_cancel);
        assertEquals("Lesson moved", storedEvent(id).title);
        assertTrue(cancelled.isFinishing());
    }

    /**
     * Delete needs the confirm dialog; the row goes only after its positive button is pressed.
     */
    @Test
    public void deletesAfterConfirmingAndRefusesAStaleEvent() {
        long id = addStoredEvent("Old");
        EditEventActivity activity = open(storedEvent(id));
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        AlertDialog confirm = latestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, query(CalendarContract.Events.CONTENT_URI, null).getCount());
        assertTrue(activity.isFinishing());

        // The row is deleted behind the open editor, so saving finds nothing to update and must
        // show couldnt_update_event instead of inserting.
        long stale = addStoredEvent("Stale");
        EditEventActivity editor = open(storedEvent(stale));
        mApp.getContentResolver().delete(android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, stale), null, null);
        shadowOf(editor).clickMenuItem(R.id.action_save);
        assertEquals(mApp.getString(R.string.couldnt_update_event), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Times push each other. Setting the end to 10:00 and then the start to 10:30 moves the end to
     * start plus one hour. Setting the end to 9:45, before that start, moves the start to 8:00.
     */
    @Test
    public void startAndEndTimesPushEachOther() {
        EditEventActivity activity = open(null);
        setTime(activity.findViewById(R.id.btnToTime), 10, 0);
        setTime(activity.findViewById(R.id.btnFromTime), 10, 30);
        assertEquals(activity.fromDate.getTimeInMillis() + Fixtures.HOUR, activity.toDate.getTimeInMillis());
        setTime(activity.findViewById(R.id.btnToTime), 9, 45);
        assertEquals(8, activity.fromDate.getGregorian(Calendar.HOUR_OF_DAY));
        assertEquals(0, activity.fromDate.getGregorian(Calendar.MINUTE));
        assertTrue(activity.fromDate.getTimeInMillis() < activity.toDate.getTimeInMillis());

        // Setting the start date to day 10, after the end on day 5, moves the end to start plus
        // one hour.
        pickHijriDate(activity.findViewById(R.id.btnToDate), 1449, 1, 5);
        setTime(activity.findViewById(R.id.btnToTime), 7, 0);
        pickHijriDate(activity.findViewById(R.id.btnFromDate), 1449, 1, 10);
        assertEquals(activity.fromDate.getTimeInMillis() + Fixtures.HOUR, activity.toDate.getTimeInMillis());
        // With the end on day 20 and the start at 22:00, moving the end to day 3 drags the start
        // to one hour before it, still on Hijri day 3.
        pickHijriDate(activity.findViewById(R.id.btnToDate), 1449, 1, 20);
        setTime(activity.findViewById(R.id.btnFromTime), 22, 0);
        pickHijriDate(activity.findViewById(R.id.btnToDate), 1449, 1, 3);
        assertEquals(activity.toDate.getTimeInMillis() - Fixtures.HOUR, activity.fromDate.getTimeInMillis());
        assertEquals(3, activity.fromDate.getHijri(Calendar.DATE));
    }

    /**
     * Built without UNIXTIME because the stored event supplies the dates. Both the date dialog and
     * the delete confirmation must be shown again after recreate(), and the restored confirm must
     * still delete.
     */
    @Test
    public void dateAndDeleteDialogsComeBackAfterTheEditorIsRecreated() {
        long id = addStoredEvent("Rotated");
        org.robolectric.android.controller.ActivityController<EditEventActivity> editor = Robolectric.buildActivity(
                EditEventActivity.class, new Intent().putExtra("event", storedEvent(id))).setup();
        editor.get().findViewById(R.id.btnFromDate).performClick();
        idle();
        editor.recreate();
        AlertDialog date = latestDialog();
        // The restored dialog still holds the stored event's Hijri year.
        assertEquals(1449, ((NumberPicker) date.findViewById(R.id.yearNumberPicker)).getValue());
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        shadowOf(editor.get()).clickMenuItem(R.id.action_delete);
        idle();
        editor.recreate();
        AlertDialog confirm = latestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, query(CalendarContract.Events.CONTENT_URI, null).getCount());
        assertTrue(editor.get().isFinishing());
    }

    @Test
    public void withoutCalendarsTheEditorCloses() {
        // Deleting every calendar leaves the editor nothing to save into, so it must toast
        // no_calendar and finish.
        mApp.getContentResolver().delete(CalendarContract.Calendars.CONTENT_URI, null, null);
        EditEventActivity activity = open(null);
        assertEquals(mApp.getString(R.string.no_calendar), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * The dialog opens in Hijri mode on fromDate's Hijri year, and its label gives the same day in
     * Gregorian form with the month name.
     */
    @Test
    public void dateDialogSwitchesCalendarsAndNamesThePickedDate() {
        EditEventActivity activity = open(null);
        AndroidHijriFormater formater = AndroidHijriFormater.getInstance(activity);
        activity.findViewById(R.id.btnFromDate).performClick();
        AlertDialog dialog = latestDialog();
        TextView label = dialog.findViewById(R.id.resultDateTextView);
        NumberPicker year = dialog.findViewById(R.id.yearNumberPicker);
        assertEquals(activity.fromDate.getHijri(Calendar.YEAR), year.getValue());
        assertEquals(formater.getDateStringDDMMYY(AndroidHijriFormater.DATE_STRING_GREOGIAN_ONLY_WITH_MONTH_NAME,
                new HijriGregCalendar(true, year.getValue(), activity.fromDate.getHijri(Calendar.MONTH),
                        activity.fromDate.getHijri(Calendar.DATE), 0)), label.getText().toString());

        // Switching to Gregorian converts the pickers to fromDate's Gregorian year and day.
        dialog.findViewById(R.id.radioGregorian).performClick();
        assertEquals(activity.fromDate.getGregorian(Calendar.YEAR), year.getValue());
        assertEquals(activity.fromDate.getGregorian(Calendar.DATE),
                ((NumberPicker) dialog.findViewById(R.id.dayNumberPicker)).getValue());

        NumberPicker month = dialog.findViewById(R.id.monthNumberPicker);
        year.setValue(2024);
        month.setValue(3);
        ((NumberPicker) dialog.findViewById(R.id.dayNumberPicker)).setValue(11);
        // NumberPicker.setValue does not notify listeners, so the month listener is called by hand
        // to make the dialog relabel; Gregorian values 2024/3/11 are named as the Hijri day
        // asserted.
        shadowOf(month).getOnValueChangeListener().onValueChange(month, 1, 3);
        assertEquals("Monday 1 Ramadan 1445", label.getText().toString());
    }
}
