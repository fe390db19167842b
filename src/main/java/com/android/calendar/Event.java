package com.android.calendar;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;
import java.util.TimeZone;

import ws.calleren.Hijri.calendar.HijriUtil;
import ws.calleren.taqwemee.dialog.SelectCalendarDialogFragment;

/**
 * One event of the calendar provider. startDay and endDay are the Julian days it covers (local
 * days; UTC days for an all-day event, which the provider stores at UTC midnights).
 */
public class Event implements Serializable, Comparable<Event> {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static final String[] PROJECTION = {
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.ORGANIZER,
            CalendarContract.Events.DISPLAY_COLOR,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.CALENDAR_ID};

    public long id;
    public String title;
    public String description;
    public String organizer;
    public int color;
    public boolean allDay;
    public long startMillis;
    public long endMillis;
    public int startDay;
    public int endDay;

    /**
     * Marks eventDays[firstIndex + i] for each day startDay + i (i below numDays) that holds an
     * event of the calendars chosen in SelectCalendarDialogFragment, all calendars when none was
     * ever saved. When events is not null, the events found are added to it.
     */
    public static void loadEventDays(Context context, boolean[] eventDays, int startDay, int numDays,
                                     int firstIndex, ArrayList<Event> events) {
        long localStart = (startDay - 2440588L) * DAY_MILLIS;
        long rangeStart = localStart - TimeZone.getDefault().getOffset(localStart) - DAY_MILLIS;
        long rangeEnd = rangeStart + (numDays + 2) * DAY_MILLIS;
        Set<String> calendarIds = context.getSharedPreferences(SelectCalendarDialogFragment.PREFS_FILE, Context.MODE_PRIVATE)
                .getStringSet(SelectCalendarDialogFragment.PREFS_KEY_SELECTED_CALENDARS_IDS, null);
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, PROJECTION,
                CalendarContract.Events.DTSTART + " < ? AND " + CalendarContract.Events.DTEND + " >= ?",
                new String[]{Long.toString(rangeEnd), Long.toString(rangeStart)},
                CalendarContract.Events.DTSTART)) {
            while (cursor != null && cursor.moveToNext()) {
                if (calendarIds != null && !calendarIds.contains(cursor.getString(8))) {
                    continue;
                }
                Event event = fromCursor(cursor);
                if (event.endDay < startDay || event.startDay >= startDay + numDays) {
                    continue;
                }
                for (int day = Math.max(event.startDay, startDay); day <= Math.min(event.endDay, startDay + numDays - 1); day++) {
                    eventDays[firstIndex + day - startDay] = true;
                }
                if (events != null) {
                    events.add(event);
                }
            }
        }
    }

    private static Event fromCursor(Cursor cursor) {
        Event event = new Event();
        event.id = cursor.getLong(0);
        event.title = cursor.getString(1);
        event.description = cursor.getString(2);
        event.organizer = cursor.getString(3);
        event.color = cursor.getInt(4);
        event.allDay = cursor.getInt(5) != 0;
        event.startMillis = cursor.getLong(6);
        event.endMillis = cursor.isNull(7) ? event.startMillis : cursor.getLong(7);
        // The end is exclusive, so an event ending at midnight does not cover the next day.
        long lastMillis = Math.max(event.startMillis, event.endMillis - 1);
        event.startDay = julianDay(event.startMillis, event.allDay);
        event.endDay = julianDay(lastMillis, event.allDay);
        return event;
    }

    private static int julianDay(long millis, boolean utc) {
        return (int) (utc ? Math.floorDiv(millis, DAY_MILLIS) + 2440588L
                : HijriUtil.unixtimeToDayWithTime(millis, 0)[7]);
    }

    @Override
    public int compareTo(Event other) {
        if (startMillis != other.startMillis) {
            return Long.compare(startMillis, other.startMillis);
        }
        return Long.compare(id, other.id);
    }
}
