package ws.calleren.Hijri.calendar;

import android.icu.util.IslamicCalendar;
import android.icu.util.TimeZone;

/**
 * Converts between Gregorian and Umm al-Qura Hijri days. Every date array uses the SolarHijriUtil
 * slots (day, month 1-based, year, Gregorian day, month, year, weekday, Julian day, UTC-midnight
 * millis). The offset is in whole days: the Hijri date of Gregorian day G is the Umm al-Qura date
 * of G + offset.
 */
public class HijriUtil {

    private static final int FIRST_UNIXTIME_IN_JULIAN = 2440588; // JULIAN_DAY of 1970-01-01
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    public static long[] gregorianToHijri(long gYear, long gMonth, long gDay, int offset) {
        return julianToDay(gregorianToJulian(gYear, gMonth, gDay), offset);
    }

    public static long[] hijriToGregorian(long hYear, long hMonth, long hDay, int offset) {
        IslamicCalendar calendar = newUmmAlQura();
        calendar.clear();
        calendar.set((int) hYear, (int) hMonth - 1, (int) hDay);
        long jDay = Math.floorDiv(calendar.getTimeInMillis(), DAY_MILLIS) + FIRST_UNIXTIME_IN_JULIAN;
        return julianToDay(jDay - offset, offset);
    }

    public static long[] getFirstDayOfTheMonth(long year, long month, long day, boolean isHijri, int offset) {
        long[] hijri = isHijri ? new long[]{day, month, year} : gregorianToHijri(year, month, day, offset);
        return hijriToGregorian(hijri[SolarHijriUtil.HIJRI_YEAR], hijri[SolarHijriUtil.HIJRI_MONTH], 1, offset);
    }

    public static long[] getLastDayOfTheMonth(long year, long month, long day, boolean isHijri, int offset) {
        long[] first = getFirstDayOfTheMonth(year, month, day, isHijri, offset);
        IslamicCalendar calendar = newUmmAlQura();
        calendar.clear();
        calendar.set((int) first[SolarHijriUtil.HIJRI_YEAR], (int) first[SolarHijriUtil.HIJRI_MONTH] - 1, 1);
        long length = calendar.getActualMaximum(IslamicCalendar.DAY_OF_MONTH);
        return julianToDay(first[SolarHijriUtil.JULIAN_DAY] + length - 1, offset);
    }

    /**
     * The converters' UNIXTIME slot is UTC midnight of a day; this is 00:00 of the same date in
     * zone, for the calendars that move to that day.
     */
    public static long toLocalMidnight(java.util.TimeZone zone, long utcMidnight) {
        java.util.GregorianCalendar day = new java.util.GregorianCalendar(zone);
        day.clear();
        day.set(1970, java.util.Calendar.JANUARY, 1 + (int) Math.floorDiv(utcMidnight, DAY_MILLIS));
        return day.getTimeInMillis();
    }

    /**
     * The day fields are those of the local date in the default zone; the UNIXTIME slot keeps the
     * given instant.
     */
    public static long[] unixtimeToDayWithTime(long unixtime, int offset) {
        long local = unixtime + java.util.TimeZone.getDefault().getOffset(unixtime);
        long[] result = julianToDay(Math.floorDiv(local, DAY_MILLIS) + FIRST_UNIXTIME_IN_JULIAN, offset);
        result[SolarHijriUtil.UNIXTIME] = unixtime;
        return result;
    }

    private static long[] julianToDay(long jDay, int offset) {
        long[] result = new long[SolarHijriUtil.ARRAY_SIZE];
        IslamicCalendar calendar = newUmmAlQura();
        calendar.setTimeInMillis((jDay + offset - FIRST_UNIXTIME_IN_JULIAN) * DAY_MILLIS);
        result[SolarHijriUtil.HIJRI_DAY] = calendar.get(IslamicCalendar.DAY_OF_MONTH);
        result[SolarHijriUtil.HIJRI_MONTH] = calendar.get(IslamicCalendar.MONTH) + 1;
        result[SolarHijriUtil.HIJRI_YEAR] = calendar.get(IslamicCalendar.YEAR);
        // Civil-from-days on days since 0000-03-01, so that the year starts in March.
        long z = jDay - FIRST_UNIXTIME_IN_JULIAN + 719468;
        long era = Math.floorDiv(z, 146097);
        long dayOfEra = z - era * 146097;
        long yearOfEra = (dayOfEra - dayOfEra / 1460 + dayOfEra / 36524 - dayOfEra / 146096) / 365;
        long dayOfYear = dayOfEra - (365 * yearOfEra + yearOfEra / 4 - yearOfEra / 100);
        long mp = (5 * dayOfYear + 2) / 153;
        long month = mp < 10 ? mp + 3 : mp - 9;
        result[SolarHijriUtil.GREGORATION_DAY] = dayOfYear - (153 * mp + 2) / 5 + 1;
        result[SolarHijriUtil.GREGORATION_MONTH] = month;
        result[SolarHijriUtil.GREGORATION_YEAR] = yearOfEra + era * 400 + (month <= 2 ? 1 : 0);
        result[SolarHijriUtil.WEEKDAY] = (jDay + 1) % 7;
        result[SolarHijriUtil.JULIAN_DAY] = jDay;
        result[SolarHijriUtil.UNIXTIME] = (jDay - FIRST_UNIXTIME_IN_JULIAN) * DAY_MILLIS;
        return result;
    }

    /**
     * Days past the month's end carry into the next months, as in a lenient calendar.
     */
    private static long gregorianToJulian(long year, long month, long day) {
        long y = year + Math.floorDiv(month - 1, 12);
        long m = Math.floorMod(month - 1, 12) + 1;
        if (m <= 2) {
            y--;
        }
        long era = Math.floorDiv(y, 400);
        long yearOfEra = y - era * 400;
        long dayOfYear = (153 * (m > 2 ? m - 3 : m + 9) + 2) / 5;
        long dayOfEra = yearOfEra * 365 + yearOfEra / 4 - yearOfEra / 100 + dayOfYear;
        return era * 146097 + dayOfEra - 719468 + FIRST_UNIXTIME_IN_JULIAN + day - 1;
    }

    private static IslamicCalendar newUmmAlQura() {
        IslamicCalendar calendar = new IslamicCalendar(TimeZone.GMT_ZONE);
        calendar.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
        return calendar;
    }
}
