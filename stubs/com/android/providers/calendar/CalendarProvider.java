/*
 * Stand-in for Android's calendar provider (authority com.android.calendar), which Robolectric
 * does not have. It keeps calendars, events and reminders in an in-memory SQLite database and
 * answers the URIs the app uses. Tests and the start register it with
 * Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar").
 */
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CalendarContract;

public class CalendarProvider extends ContentProvider {

    private static final int CALENDARS = 1;
    private static final int EVENTS = 2;
    private static final int EVENT_ID = 3;
    private static final int REMINDERS = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only these four patterns match, and tableOf throws for any other URI; Android's calendar
        // provider also serves instances, attendees and other tables.
        MATCHER.addURI(CalendarContract.AUTHORITY, "calendars", CALENDARS);
        MATCHER.addURI(CalendarContract.AUTHORITY, "events", EVENTS);
        MATCHER.addURI(CalendarContract.AUTHORITY, "events/#", EVENT_ID);
        MATCHER.addURI(CalendarContract.AUTHORITY, "reminders", REMINDERS);
    }

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        // A null name gives an in-memory database, so the data lasts only as long as this
        // provider; Android's provider keeps its database on disk.
        mHelper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
                        + " calendar_displayName TEXT, calendar_color INTEGER)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER,"
                        + " title TEXT, description TEXT, dtstart INTEGER, dtend INTEGER, eventTimezone TEXT,"
                        + " allDay INTEGER NOT NULL DEFAULT 0, eventColor INTEGER, organizer TEXT)");
                db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER,"
                        + " minutes INTEGER, method INTEGER)");
                db.execSQL("CREATE VIEW view_events AS SELECT events.*, calendar_displayName, calendar_color,"
                        + " account_name, COALESCE(NULLIF(eventColor, 0), calendar_color) AS displayColor"
                        + " FROM events JOIN calendars ON events.calendar_id = calendars._id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = tableOf(uri);
        if (table.equals("events")) {
            table = "view_events";
        }
        Cursor cursor = mHelper.getReadableDatabase().query(table, projection, where(uri, selection),
                args(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        if (MATCHER.match(uri) == EVENTS && values.containsKey(CalendarContract.Events.CALENDAR_ID)) {
            try (Cursor calendar = db.rawQuery("SELECT account_name FROM calendars WHERE _id = ?",
                    new String[]{values.getAsString(CalendarContract.Events.CALENDAR_ID)})) {
                if (calendar.moveToFirst()) {
                    values.put(CalendarContract.Events.ORGANIZER, calendar.getString(0));
                }
            }
        }
        long id = db.insertOrThrow(tableOf(uri), null, values);
        changed(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().update(tableOf(uri), values, where(uri, selection),
                args(uri, selectionArgs));
        changed(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().delete(tableOf(uri), where(uri, selection),
                args(uri, selectionArgs));
        changed(uri);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Returns null for every URI here, whereas Android's calendar provider answers with MIME
        // types for its event, calendar and reminder URIs.
        return null;
    }

    private static String tableOf(Uri uri) {
        switch (MATCHER.match(uri)) {
            case CALENDARS:
                return "calendars";
            case EVENTS:
            case EVENT_ID:
                return "events";
            case REMINDERS:
                return "reminders";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * events/# adds its id to the selection.
     */
    private static String where(Uri uri, String selection) {
        if (MATCHER.match(uri) != EVENT_ID) {
            return selection;
        }
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (MATCHER.match(uri) != EVENT_ID) {
            return selectionArgs;
        }
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = uri.getLastPathSegment();
        if (count > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, count);
        }
        return args;
    }

    private void changed(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}
