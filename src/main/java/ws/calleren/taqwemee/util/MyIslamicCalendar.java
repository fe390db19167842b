/*
 * Extends HijriCalendar so that the plain YEAR, MONTH and DATE field numbers are redirected to
 * their Hijri fields in get, set and add, while every other field number passes through unchanged.
 * After a set or add on a field that is not redirected, the instant is set again from itself,
 * which recomputes every field from the new time. The Hijri offset lives in a slot of the
 * inherited hFields array and is read back through get. getActualMaximum gives the Hijri month
 * length for DATE, and copy rebuilds an equal calendar from its zone, offset and instant.
 */
package ws.calleren.taqwemee.util;

import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import java.util.Date;
import java.util.Locale;

import ws.calleren.Hijri.calendar.HijriCalendar;
import ws.calleren.Hijri.calendar.HijriUtil;

/**
 * The Hijri side of HijriGregCalendar: the standard YEAR, MONTH and DATE fields read and write the
 * Hijri date, every other field stays Gregorian.
 */
public class MyIslamicCalendar extends HijriCalendar {

    /**
     * hFields is indexed from HIJRI_ZONE_OFFSET, so this is the slot that holds HIJRI_DATE_OFFSET.
     */
    private static final int HIJRI_DATE_OFFSET_INDEX = HIJRI_DATE_OFFSET - HIJRI_ZONE_OFFSET;

    public MyIslamicCalendar(int hijri_offset) {
        super(hijri_offset);
    }

    public MyIslamicCalendar(long millis, int hijri_offset) {
        super(hijri_offset);
        // The instant set by the superclass constructor is replaced here by millis.
        setTimeInMillis(millis);
    }

    public MyIslamicCalendar(int year, int month, int date, int hijri_offset) {
        super(year, month, date, hijri_offset);
    }

    public MyIslamicCalendar(TimeZone zone, int hijri_offset) {
        super(zone, hijri_offset);
    }

    public MyIslamicCalendar(Locale aLocale, int hijri_offset) {
        super(aLocale, hijri_offset);
    }

    public MyIslamicCalendar(ULocale locale, int hijri_offset) {
        super(locale, hijri_offset);
    }

    public MyIslamicCalendar(TimeZone zone, Locale locale, int hijri_offset) {
        super(zone, locale, hijri_offset);
    }

    public MyIslamicCalendar(TimeZone zone, ULocale locale, int hijri_offset) {
        super(zone, locale, hijri_offset);
    }

    public MyIslamicCalendar(Date date, int hijri_offset) {
        super(date, hijri_offset);
    }

    public MyIslamicCalendar copy() {
        // The copy keeps the zone, offset and instant but is built without a locale.
        MyIslamicCalendar copy = new MyIslamicCalendar(getAndroidTimeZone(), getHijriOffset());
        copy.setTimeInMillis(getTimeInMillis());
        return copy;
    }

    public int getHijriOffset() {
        return get(HIJRI_DATE_OFFSET);
    }

    /**
     * Takes effect at the next change of instant.
     */
    public void setHijriOffset(int hijri_offset) {
        hFields[HIJRI_DATE_OFFSET_INDEX] = hijri_offset;
    }

    public TimeZone getAndroidTimeZone() {
        // Converts the zone held by the Calendar into an android.icu TimeZone by looking up its
        // ID.
        return TimeZone.getTimeZone(getTimeZone().getID());
    }

    @Override
    public int get(int field) {
        return super.get(toHijriField(field));
    }

    @Override
    public void set(int field, int value) {
        super.set(toHijriField(field), value);
        // True only for fields not redirected, including the Hijri field numbers themselves;
        // setting the instant to itself then recomputes all fields, so the Hijri date follows a
        // Gregorian change.
        if (toHijriField(field) == field) {
            setTimeInMillis(getTimeInMillis());
        }
    }

    @Override
    public void add(int field, int amount) {
        super.add(toHijriField(field), amount);
        // Same rule as in set: only a field that is not redirected triggers the recompute.
        if (toHijriField(field) == field) {
            setTimeInMillis(getTimeInMillis());
        }
    }

    @Override
    public int getActualMaximum(int field) {
        // Only DATE is handled here; YEAR and MONTH go to the superclass unmapped.
        if (field != DATE) {
            return super.getActualMaximum(field);
        }
        // get(MONTH) is the zero-based Hijri month, so 1 is added; Ramadan 1445 gives MONTH 8,
        // asks for month 9, and yields 30 days, taken from element 0 of the returned array.
        return (int) HijriUtil.getLastDayOfTheMonth(get(YEAR), get(MONTH) + 1, 1, true, getHijriOffset())[0];
    }

    /**
     * Any field with no case maps to itself, so set and add treat a direct Hijri field number the
     * same way as a Gregorian one.
     */
    private static int toHijriField(int field) {
        switch (field) {
            case YEAR:
                return HIJRI_YEAR;
            case MONTH:
                return HIJRI_MONTH;
            case DATE:
                return HIJRI_DATE;
            default:
                return field;
        }
    }
}
