/*
 * Shared setup for the tests. provider registers CalendarProvider under the CalendarContract
 * authority and grants calendar read and write permissions. addCalendar and addEvent insert rows
 * through the application's content resolver and return the new row id taken from the returned
 * URI. await polls a condition while draining the main looper, for results that background threads
 * post back.
 */
package ws.calleren.taqwemee;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.CalendarContract;

import com.android.providers.calendar.CalendarProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The calendar provider stand-in with calendars and events, and waiting for background work.
 */
final class Fixtures {

    static final long HOUR = 3600_000L;
    /**
     * 24 * 3,600,000 = 86,400,000 ms; tests use it for the span of an all-day event.
     */
    static final long DAY = 24 * HOUR;

    private Fixtures() {
    }

    /**
     * Must run before addCalendar or addEvent, which go through the provider it registers.
     */
    static Application provider() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        return app;
    }

    static long addCalendar(String account, String name, int color) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, account);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, color);
        // The id is the last segment of the inserted row's URI; if insert returns null, the
        // chained call throws.
        return Long.parseLong(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(CalendarContract.Calendars.CONTENT_URI, values).getLastPathSegment());
    }

    static long addEvent(long calendarId, String title, long start, long end, boolean allDay, int color) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DTSTART, start);
        values.put(CalendarContract.Events.DTEND, end);
        values.put(CalendarContract.Events.ALL_DAY, allDay);
        // Tests pass 0 for no event colour; the grid then shows the calendar colour.
        values.put(CalendarContract.Events.EVENT_COLOR, color);
        return Long.parseLong(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(CalendarContract.Events.CONTENT_URI, values).getLastPathSegment());
    }

    /**
     * Runs the main looper until condition holds, for work that other threads post to it.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus an idle, about five seconds. A condition that
        // already holds costs no sleep.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the last idle, so a condition that turns true in the final round
        // still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
