/*
 * Reads the device calendar provider's calendars into plain objects and turns a list of them into
 * display names for a picker. getCalendars fills the public fields from one query, and
 * getCalendarNames works on that result. Both return null, not an empty list, when there are no
 * calendars.
 */
package com.android.calendar;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

/**
 * One calendar of the device's calendar provider.
 */
public class AndroidCalendar {

    /**
     * Cursor columns are read by position, so the order here fixes indexes 0 to 3 in getCalendars.
     */
    private static final String[] PROJECTION = {
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.CALENDAR_COLOR,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME};

    public long id;
    public String accountName;
    public int calendarColor;
    public String displayName;

    /**
     * The calendars in id order, or null when there is none.
     */
    public static List<AndroidCalendar> getCalendars(ContentResolver contentResolver) {
        List<AndroidCalendar> calendars = new ArrayList<>();
        try (Cursor cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, PROJECTION,
                null, null, CalendarContract.Calendars._ID)) {
            // A null cursor skips the loop and ends in the same null result as a provider with no
            // calendars.
            while (cursor != null && cursor.moveToNext()) {
                AndroidCalendar calendar = new AndroidCalendar();
                calendar.id = cursor.getLong(0);
                calendar.accountName = cursor.getString(1);
                calendar.calendarColor = cursor.getInt(2);
                calendar.displayName = cursor.getString(3);
                calendars.add(calendar);
            }
        }
        // Callers must check for null; EventsListActivity swaps it for an empty list.
        return calendars.isEmpty() ? null : calendars;
    }

    /**
     * The display names in list order, or null when there is no calendar.
     */
    public static String[] getCalendarNames(List<AndroidCalendar> calendars) {
        if (calendars == null || calendars.isEmpty()) {
            return null;
        }
        String[] names = new String[calendars.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = calendars.get(i).displayName;
        }
        return names;
    }
}
