/*
 * Lists the events that overlap one day, taken from the launching intent's "UNIXTIME" extra. Each
 * row shows the calendar name, the start and end in both primary and secondary dates, and an edit
 * button. onCreate fixes the day and the title. loadEvents queries the provider and rebuilds the
 * adapter; it runs on every onResume and after the calendar choice dialog. The options menu opens
 * EditEventActivity for a new event on this day, or opens the calendar choice dialog.
 */
package ws.calleren.taqwemee;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.android.calendar.AndroidCalendar;
import com.android.calendar.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.databinding.EventAdapterBinding;
import ws.calleren.taqwemee.databinding.EventsListViewBinding;
import ws.calleren.taqwemee.dialog.MonthSelectionDialogFragment;
import ws.calleren.taqwemee.dialog.SelectCalendarDialogFragment;
import ws.calleren.taqwemee.util.AndroidHijriFormater;
import ws.calleren.taqwemee.util.PrimSecCalendar;

/**
 * The events of the day in the "UNIXTIME" extra (milliseconds), from the chosen calendars.
 */
public class EventsListActivity extends AppCompatActivity implements
        MonthSelectionDialogFragment.MonthSelectionDialogListener {

    private EventsListViewBinding mBinding;
    private HijriGregCalendar mDay;
    private AndroidHijriFormater mFormater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = EventsListViewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mFormater = AndroidHijriFormater.getInstance(this);
        // Without the extra the screen shows the current moment's day; the Hijri offset from
        // settings is fixed here for this screen.
        mDay = new HijriGregCalendar(getIntent().getLongExtra("UNIXTIME", System.currentTimeMillis()),
                TaqwemeeApplication.getHijriOffset(this));
        setTitle(mFormater.getDateStringDDMMYY(AndroidHijriFormater.DATE_STRING_FLLDATE, mDay));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up events changed while another screen, such as
        // EditEventActivity, was on top.
        loadEvents();
    }

    private void loadEvents() {
        int julianDay = new PrimSecCalendar(this, mDay, true).getJulianDay();
        ArrayList<Event> events = new ArrayList<>();
        // A one-day window from that Julian day: the one-slot flags array must be passed but is
        // not read here, and only the events list is used.
        Event.loadEventDays(this, new boolean[1], julianDay, 1, 0, events);
        // Sorted by start time with ties broken by event id, through Event.compareTo.
        Collections.sort(events);
        List<AndroidCalendar> found = AndroidCalendar.getCalendars(getContentResolver());
        // An empty list makes the name lookup in bindEvent a loop that simply finds nothing.
        List<AndroidCalendar> calendars = found == null ? Collections.emptyList() : found;
        mBinding.eventsListVirew.setAdapter(new ArrayAdapter<Event>(this, R.layout.event_adapter, events) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // Recycled rows are rebound to their binding rather than inflated again.
                EventAdapterBinding row = convertView == null
                        ? EventAdapterBinding.inflate(getLayoutInflater(), parent, false)
                        : EventAdapterBinding.bind(convertView);
                bindEvent(row, getItem(position), calendars);
                return row.getRoot();
            }
        });
        mBinding.noEventText.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void bindEvent(EventAdapterBinding row, Event event, List<AndroidCalendar> calendars) {
        HijriGregCalendar from = new HijriGregCalendar(event.startMillis, mDay.getHijriOffset());
        HijriGregCalendar to = new HijriGregCalendar(event.endMillis, mDay.getHijriOffset());
        row.eventTitle.setText(event.title);
        // Cleared first because a recycled row may still show the previous event's calendar name.
        row.eventCalendarName.setText("");
        for (AndroidCalendar calendar : calendars) {
            // The first calendar whose account name matches the organizer, ignoring case, names
            // the row; with no match the name stays blank.
            if (calendar.accountName != null && calendar.accountName.equalsIgnoreCase(event.organizer)) {
                row.eventCalendarName.setText(calendar.displayName);
                break;
            }
        }
        row.eventColor.setBackgroundColor(event.color);
        row.eventDateFrom.setText(mFormater.getDateStringDDMMYY(AndroidHijriFormater.DATE_STRING_PRIM_ONLY_WITH_TIME, from));
        row.eventDateFromSecondary.setText(mFormater.getDateStringDDMMYY(AndroidHijriFormater.DATE_STRING_SEC_ONLY_WITH_TIME, from));
        row.eventDateTo.setText(mFormater.getDateStringDDMMYY(AndroidHijriFormater.DATE_STRING_PRIM_ONLY_WITH_TIME, to));
        row.eventDateToSecondary.setText(mFormater.getDateStringDDMMYY(AndroidHijriFormater.DATE_STRING_SEC_ONLY_WITH_TIME, to));
        row.eventAllDay.setVisibility(event.allDay ? View.VISIBLE : View.GONE);
        row.eventDescription.setHtml(event.description);
        // Event is Serializable, so the whole object travels as the "event" extra.
        row.eventEdit.setOnClickListener(view -> startActivity(
                new Intent(this, EditEventActivity.class).putExtra("event", event)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.events_list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_event) {
            // A new event starts from this screen's day, passed in the same "UNIXTIME" extra this
            // activity reads.
            startActivity(new Intent(this, EditEventActivity.class).putExtra("UNIXTIME", mDay.getTimeInMillis()));
            return true;
        }
        if (item.getItemId() == R.id.action_choose_calendars) {
            new SelectCalendarDialogFragment().show(getSupportFragmentManager(), "calendars");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * SelectCalendarDialogFragment saved a new choice of calendars.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // loadEvents rereads the saved calendar ids on each call, so the new choice applies at
        // once.
        loadEvents();
    }
}
