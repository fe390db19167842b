/*
 * Combines a java.util.GregorianCalendar instant with the Hijri year, month and day of its local
 * date, cached in hFields and converted through HijriUtil. The constructors, setTimeInMillis, both
 * setTimeZone methods, and Gregorian set and add each convert the current local Gregorian date to
 * Hijri using the day offset stored at construction. Hijri set and add work the other way: they
 * ask HijriUtil for a Gregorian instant, move it to local midnight and pass it to setTimeInMillis,
 * which refreshes hFields. Field numbers from 17 up read the cache, while lower numbers reach the
 * superclass. HijriDateFormatSymbols supplies the names for HIJRI_MONTH.
 */
package ws.calleren.Hijri.calendar;

import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HijriCalendar extends GregorianCalendar
{

    /**
     * Hijri field numbers start at 17, past Calendar's own fields (ZONE_OFFSET is 15 and
     * DST_OFFSET 16). get, set and add send any field at or above HIJRI_ERA to the Hijri branch
     * instead of the superclass.
     */
    private static final int HIJRI_ERA = 17;
    public static final int HIJRI_ZONE_OFFSET = 17; // Same as HIJRI_ERA.
    public static final int HIJRI_YEAR = 18;
    public static final int HIJRI_MONTH = 19;
    private static final int HIJRI_WEEK_OF_YEAR = 20;
    private static final int HIJRI_WEEK_OF_MONTH = 21;
    public static final int HIJRI_DATE = 22;
    public static final int HIJRI_DATE_OFFSET = 23; // HIJRI_DATE + 1

    /**
     * Length of hFields. The default branch of get reaches indices 0 to 9, which are field numbers
     * 17 to 26.
     */
    private static final int HIJRI_FIELD_COUNT = 10;

    /**
     * These are positions in hFields, not field numbers; get maps HIJRI_DATE (22) to index 5, for
     * example.
     */
    private static final int HIJRI_ERA_INDEX = 0;
    private static final int HIJRI_YEAR_INDEX = 1;
    private static final int HIJRI_MONTH_INDEX = 2;
    private static final int HIJRI_WEEK_OF_YEAR_INDEX = 3;
    private static final int HIJRI_WEEK_OF_MONTH_INDEX = 4;
    private static final int HIJRI_DATE_INDEX = 5;
    private static final int HIJRI_DATE_OFFSET_INDEX = 6;

    /**
     * Months are zero-based, as HIJRI_MONTH returns them. HijriUtil works with one-based months,
     * so callers add 1 on the way in and subtract 1 from element 1 of its result; for example,
     * RAMADAN 8 is passed as 9.
     */
    public static final int MUHARRAM = 0;
    public static final int SAFAR = 1;
    public static final int RABI_ALAWWAL = 2;
    public static final int RABI_ALTHANI = 3;
    public static final int JUMADA_ALAWWLA = 4;
    public static final int JUMADA_ALTHANI = 5;
    public static final int RAJAB = 6;
    public static final int SHAABAN = 7;
    public static final int RAMADAN = 8;
    public static final int SHAWWAL = 9;
    public static final int DHU_ALQIDAH = 10;
    public static final int DHU_ALHIJJAH = 11;

    private static final int HIJRI_EPOCH_YEAR = 1360;
    /**
     * Hijri values indexed by the *_INDEX constants: year at 1, zero-based month at 2, day of
     * month at 5, and at 6 the day offset passed to every HijriUtil call, which in this class only
     * constructors write.
     */
    protected int[] hFields;
    /**
     * Seconds in a day. add multiplies it by 1000L to step whole days in milliseconds.
     */
    private final int UNIXTIME_DAY = 86400;

    /**
     * Takes the current instant in the default zone. HijriUtil returns the Hijri day at index 0,
     * the one-based month at 1 and the year at 2, which is why the month is reduced by 1.
     */
    public HijriCalendar(int hijri_offset)
    {
        super();
        // A fresh array replaces whatever setTimeInMillis may have filled while the superclass was
        // built; that pass read an offset of 0 because index 6 was not yet set.
        hFields = new int[HIJRI_FIELD_COUNT];

        long[] hdate = HijriUtil.gregorianToHijri(
                super.get(YEAR),
                super.get(MONTH) + 1,
                super.get(DATE),
                hijri_offset);

        hFields[HIJRI_YEAR_INDEX] = (int) hdate[2];
        hFields[HIJRI_MONTH_INDEX] = (int) (hdate[1] - 1);
        hFields[HIJRI_DATE_INDEX] = (int) hdate[0];
        hFields[HIJRI_DATE_OFFSET_INDEX] = hijri_offset;
    }

    /**
     * month is zero-based, so month 8 and date 1 are sent to HijriUtil as month 9. The result also
     * carries the Gregorian day, one-based month and year at indices 3, 4 and 5.
     */
    public HijriCalendar(int year, int month, int date, int hourOfDay, int minute, int hijri_offset)
    {
        super();
        hFields = new int[HIJRI_FIELD_COUNT];

        // Convert the given Hijri date to its Gregorian equivalent.
        long[] hdate = HijriUtil.hijriToGregorian(year, month + 1, date, hijri_offset);

        // clear() wipes the current time loaded by super(), so every field not set below falls to
        // zero. super.set bypasses this class's set, so no Hijri conversion runs between the
        // individual date fields.
        super.clear();
        super.set(YEAR, (int) hdate[5]);   // Intended Gregorian values. We want super.get() and super.getTime() to return these values.
        super.set(MONTH, (int) hdate[4] - 1);
        super.set(DATE, (int) hdate[3]);
        super.set(HOUR_OF_DAY, hourOfDay);
        super.set(MINUTE, minute);

        // Note that we ignore the seconds and milliseconds.
        // Also, set the Hijri date.
        hFields[HIJRI_YEAR_INDEX] = (int) hdate[2];
        hFields[HIJRI_MONTH_INDEX] = (int) (hdate[1] - 1);
        hFields[HIJRI_DATE_INDEX] = (int) hdate[0];
        hFields[HIJRI_DATE_OFFSET_INDEX] = hijri_offset;

    }

    /**
     * hFields is written here but not allocated, so this constructor relies on the array that
     * setTimeInMillis allocates when the superclass sets the current time.
     */
    public HijriCalendar(TimeZone zone, ULocale locale, int hijri_offset)
    {
        super(java.util.TimeZone.getTimeZone(zone.getID()), locale.toLocale());

        long[] hdate = fetchHijriDate(hijri_offset);

        hFields[HIJRI_YEAR_INDEX] = (int) hdate[2];
        hFields[HIJRI_MONTH_INDEX] = (int) (hdate[1] - 1);
        hFields[HIJRI_DATE_INDEX] = (int) hdate[0];
        hFields[HIJRI_DATE_OFFSET_INDEX] = hijri_offset;
    }

    public HijriCalendar(TimeZone zone, Locale locale, int hijri_offset)
    {
        super(java.util.TimeZone.getTimeZone(zone.getID()), locale);

        long[] hdate = fetchHijriDate(hijri_offset);

        hFields[HIJRI_YEAR_INDEX] = (int) hdate[2];
        hFields[HIJRI_MONTH_INDEX] = (int) (hdate[1] - 1);
        hFields[HIJRI_DATE_INDEX] = (int) hdate[0];
        hFields[HIJRI_DATE_OFFSET_INDEX] = hijri_offset;
    }

    public HijriCalendar(ULocale locale, int hijri_offset)
    {
        super(locale.toLocale());

        hFields = new int[HIJRI_FIELD_COUNT];
        long[] hdate = fetchHijriDate(hijri_offset);

        hFields[HIJRI_YEAR_INDEX] = (int) hdate[2];
        hFields[HIJRI_MONTH_INDEX] = (int) (hdate[1] - 1);
        hFields[HIJRI_DATE_INDEX] = (int) hdate[0];
        hFields[HIJRI_DATE_OFFSET_INDEX] = hijri_offset;
    }

    /**
     * Only the instant of cal is taken. Zone and locale stay at the defaults, so the local date
     * converted here is the default zone's, which can differ from cal's own date.
     */
    public HijriCalendar(Calendar cal, int hijri_offset)
    {
        super();

        setTime(cal.getTime());
        // Reallocating after setTime drops the values computed with offset 0 before the real
        // offset is stored.
        hFields = new int[HIJRI_FIELD_COUNT];
        long[] hdate = fetchHijriDate(hijri_offset);

        hFields[HIJRI_YEAR_INDEX] = (int) hdate[2];
        hFields[HIJRI_MONTH_INDEX] = (int) (hdate[1] - 1);
        hFields[HIJRI_DATE_INDEX] = (int) hdate[0];
        hFields[HIJRI_DATE_OFFSET_INDEX] = hijri_offset;
    }

    /**
     * setTime goes through the overridden setTimeInMillis, which allocates hFields, so the writes
     * below have an array.
     */
    public HijriCalendar(Date date, int hijri_offset)
    {
        super();

        setTime(date);
        long[] hdate = fetchHijriDate(hijri_offset);

        hFields[HIJRI_YEAR_INDEX] = (int) hdate[2];
        hFields[HIJRI_MONTH_INDEX] = (int) (hdate[1] - 1);
        hFields[HIJRI_DATE_INDEX] = (int) hdate[0];
        hFields[HIJRI_DATE_OFFSET_INDEX] = hijri_offset;
    }

    public HijriCalendar(Locale aLocale, int hijri_offset)
    {
        super(aLocale);

        hFields = new int[HIJRI_FIELD_COUNT];
        long[] hdate = fetchHijriDate(hijri_offset);

        hFields[HIJRI_YEAR_INDEX] = (int) hdate[2];
        hFields[HIJRI_MONTH_INDEX] = (int) (hdate[1] - 1);
        hFields[HIJRI_DATE_INDEX] = (int) hdate[0];
        hFields[HIJRI_DATE_OFFSET_INDEX] = hijri_offset;
    }

    public HijriCalendar(java.util.TimeZone zone, int hijri_offset)
    {
        super(zone);

        hFields = new int[HIJRI_FIELD_COUNT];
        long[] hdate = HijriUtil.gregorianToHijri(
                super.get(YEAR),
                super.get(MONTH) + 1,
                super.get(DATE),
                hijri_offset);
        hFields[HIJRI_YEAR_INDEX] = (int) hdate[2];
        hFields[HIJRI_MONTH_INDEX] = (int) (hdate[1] - 1);
        hFields[HIJRI_DATE_INDEX] = (int) hdate[0];
        hFields[HIJRI_DATE_OFFSET_INDEX] = hijri_offset;
    }

    /**
     * java.util.TimeZone.getTimeZone returns GMT for an ID it does not know, so such an ICU zone
     * falls back to GMT.
     */
    public HijriCalendar(TimeZone zone, int hijri_offset)
    {
        this(java.util.TimeZone.getTimeZone(zone.getID()), hijri_offset);
    }

    /**
     * Uses the offset given as an argument rather than the stored one, so constructors can call it
     * before index 6 is written.
     */
    private long[] fetchHijriDate(int hijri_offset)
    {
        return HijriUtil.gregorianToHijri(
                super.get(YEAR),
                super.get(MONTH) + 1,
                super.get(DATE),
                hijri_offset);
    }

    /**
     * Starts at 00:00 of the Hijri date in the default zone.
     */
    public HijriCalendar(int year, int month, int date, int offset)
    {
        this(year, month, date, 0, 0, offset);
    }

    @Override
    public int get(int calendarField)
    {
        // Every *_INDEX equals its field number minus 17, so the named cases read the same slots
        // as the default branch would. Any field from 17 up reads the cached array directly.
        switch (calendarField)
        {
            case HijriCalendar.HIJRI_DATE:
                return hFields[HIJRI_DATE_INDEX];
            case HIJRI_MONTH:
                return hFields[HIJRI_MONTH_INDEX];
            case HIJRI_YEAR:
                return hFields[HIJRI_YEAR_INDEX];
            case HIJRI_DATE_OFFSET:
                return hFields[HIJRI_DATE_OFFSET_INDEX];
            default:
                if (calendarField >= HIJRI_ERA)
                {
                    // For example, HIJRI_WEEK_OF_MONTH (21) reads index 4. Valid field numbers
                    // here run from 17 to 26.
                    return hFields[calendarField - HIJRI_ERA];
                } else
                {
                    return super.get(calendarField);
                }
        }
    }

    @Override
    public void set(int field, int value)
    {

        // A Hijri field is changed by replacing that one value in the stored date, converting the
        // result and moving to local midnight, so the time of day is lost. Other Hijri fields,
        // HIJRI_DATE_OFFSET included, return without any change.
        if (field >= HIJRI_ERA)
        {
            long[] hdate;
            complete();
            switch (field)
            {
                case HIJRI_DATE:
                    hdate = HijriUtil.hijriToGregorian(hFields[HIJRI_YEAR_INDEX], hFields[HIJRI_MONTH_INDEX] + 1, value, hFields[HIJRI_DATE_OFFSET_INDEX]);
                    break;
                case HIJRI_MONTH:
                    // value is zero-based: set(HIJRI_MONTH, RAMADAN) passes month 9 and keeps the
                    // day of month.
                    hdate = HijriUtil.hijriToGregorian(hFields[HIJRI_YEAR_INDEX], value + 1, hFields[HIJRI_DATE_INDEX], hFields[HIJRI_DATE_OFFSET_INDEX]);
                    break;
                case HIJRI_YEAR:
                    hdate = HijriUtil.hijriToGregorian(value, hFields[HIJRI_MONTH_INDEX] + 1, hFields[HIJRI_DATE_INDEX], hFields[HIJRI_DATE_OFFSET_INDEX]);
                    break;
                default:
                    return;
            }
            // Element 8 is the Gregorian instant in milliseconds. toLocalMidnight turns it into
            // 00:00 of that day in this zone, and setTimeInMillis recomputes hFields from it.
            setTimeInMillis(HijriUtil.toLocalMidnight(getTimeZone(), hdate[8]));
        } else
        {
            // Any Gregorian field change can move the date. The date is read from a copy, so this
            // calendar's fields stay pending and add can still pin the day of month after its set.
            super.set(field, value);
            // The clone's get resolves the pending values, so a lenient DATE 31 in a 30-day month
            // reads as the 1st of the next month.
            Calendar day = (Calendar) clone();
            // Internal fields need to be synced.
            long[] hdates = HijriUtil.gregorianToHijri(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE), get(HIJRI_DATE_OFFSET));
            hFields[HIJRI_YEAR_INDEX] = (int) hdates[2];
            hFields[HIJRI_MONTH_INDEX] = (int) (hdates[1] - 1);
            hFields[HIJRI_DATE_INDEX] = (int) hdates[0];
        }
    }

    @Override
    public void add(int field, int amount)
    {
        // Hijri amounts move by whole days, months or years and land on local midnight. Hijri
        // field numbers without a case change nothing.
        if (field >= HIJRI_ERA)
        {
            complete();
            long[] newDate;
            switch (field)
            {
                case HIJRI_DATE:
                    long[] baseDate = HijriUtil.hijriToGregorian(hFields[HIJRI_YEAR_INDEX], hFields[HIJRI_MONTH_INDEX] + 1, hFields[HIJRI_DATE_INDEX], hFields[HIJRI_DATE_OFFSET_INDEX]);
                    // UNIXTIME_DAY is in seconds; the time is in milliseconds.
                    long newTime = baseDate[8] + (UNIXTIME_DAY * 1000L * amount);
                    // For example, amount 3 adds 259,200,000 ms. 86400 * 1000L is already a long
                    // before amount joins it, so large amounts do not overflow int.
                    setTimeInMillis(HijriUtil.toLocalMidnight(getTimeZone(), newTime));
                    break;
                case HIJRI_MONTH:
                    // addMonths carries whole years and keeps the day of month.
                    newDate = addMonths(hFields, amount);
                    setTimeInMillis(HijriUtil.toLocalMidnight(getTimeZone(), newDate[8]));
                    break;
                case HIJRI_YEAR:
                    // The year step keeps month and day, so Ramadan 1445 plus 1 is asked of
                    // HijriUtil as Ramadan 1446.
                    newDate = HijriUtil.hijriToGregorian(hFields[HIJRI_YEAR_INDEX] + amount, hFields[HIJRI_MONTH_INDEX] + 1, hFields[HIJRI_DATE_INDEX], hFields[HIJRI_DATE_OFFSET_INDEX]);
                    setTimeInMillis(HijriUtil.toLocalMidnight(getTimeZone(), newDate[8]));
                    break;
            }
        } else
        {
            // Unlike set, add leaves this calendar's own fields computed, so the get calls below
            // read the final date.
            super.add(field, amount);
            // Internal fields need to be synced.
            long[] hdates = HijriUtil.gregorianToHijri(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DATE), get(HIJRI_DATE_OFFSET));
            hFields[HIJRI_YEAR_INDEX] = (int) hdates[2];
            hFields[HIJRI_MONTH_INDEX] = (int) (hdates[1] - 1);
            hFields[HIJRI_DATE_INDEX] = (int) hdates[0];
        }

    }
    /**
     * Adds amount to the zero-based stored month, carrying whole years into the year. For a sum of
     * 12 or more, toAddY ends as the new zero-based month and remainingMonths as the years
     * carried: DHU_ALQIDAH (10) plus 5 gives 15, which is month 3, one-based 4, of the next year.
     */
    private static long[] addMonths(int[] hFields, int amount)
    {
        long baseY = hFields[HijriCalendar.HIJRI_YEAR_INDEX];
        long baseM = hFields[HijriCalendar.HIJRI_MONTH_INDEX];
        long baseD = hFields[HijriCalendar.HIJRI_DATE_INDEX];
        long offset = hFields[HijriCalendar.HIJRI_DATE_OFFSET_INDEX];

        long finalMonth = baseM + amount;
        if (finalMonth >= 0)
        {
            if (finalMonth < 12)
            {
                return HijriUtil.hijriToGregorian(baseY, finalMonth + 1, baseD, (int) offset);
            } else
            {
                long toAddY = finalMonth % 12;
                long remainingMonths = finalMonth - toAddY;
                remainingMonths /= 12;
                toAddY += 1;
                return HijriUtil.hijriToGregorian(baseY + remainingMonths, toAddY, baseD, (int) offset);

            }
        } else
        {
            // Java's % keeps the sign. SAFAR (1) minus 4 gives -3, remainder -3 and 0 years, and
            // the borrow turns this into month 9 (Shawwal) of the previous year. A sum of -12
            // leaves remainder 0 and exactly one year back, in Muharram.
            long toAddY = finalMonth % 12;
            long remainingMonths = finalMonth - toAddY;
            remainingMonths /= 12;
            // A non-zero remainder borrows one more year.
            if (toAddY != 0)
            {
                remainingMonths -= 1;
                toAddY += 12;
            }
            return HijriUtil.hijriToGregorian(baseY + remainingMonths, toAddY + 1, baseD, (int) offset);
        }
    }

    @Override
    public void setTimeInMillis(long millis)
    {
        // Re-derives the Hijri date from the local Gregorian date in the current zone, using the
        // offset at index 6, which this method leaves untouched.
        super.setTimeInMillis(millis);

        // Covers calls made before a constructor has allocated hFields; the offset then reads as
        // 0.
        if (hFields == null)
        {
            hFields = new int[HIJRI_FIELD_COUNT];
        }
        long[] hdate = HijriUtil.gregorianToHijri(
                super.get(Calendar.YEAR),
                super.get(Calendar.MONTH) + 1,
                super.get(Calendar.DATE),
                get(HIJRI_DATE_OFFSET));

        hFields[HijriCalendar.HIJRI_YEAR_INDEX] = (int) hdate[2];
        hFields[HijriCalendar.HIJRI_MONTH_INDEX] = (int) (hdate[1] - 1);
        hFields[HijriCalendar.HIJRI_DATE_INDEX] = (int) hdate[0];
    }

    @Override
    public void setTimeZone(java.util.TimeZone zone)
    {
        // A new zone can put the same instant on another local date, such as a late UTC evening
        // that is already the next day further east, so the Hijri date is recomputed.
        super.setTimeZone(zone);

        long[] hdate = HijriUtil.gregorianToHijri(
                super.get(Calendar.YEAR),
                super.get(Calendar.MONTH) + 1,
                super.get(Calendar.DATE),
                get(HIJRI_DATE_OFFSET));

        hFields[HijriCalendar.HIJRI_YEAR_INDEX] = (int) hdate[2];
        hFields[HijriCalendar.HIJRI_MONTH_INDEX] = (int) (hdate[1] - 1);
        hFields[HijriCalendar.HIJRI_DATE_INDEX] = (int) hdate[0];
    }

    public void setTimeZone(TimeZone zone)
    {
        // Does the same recomputation for an ICU zone, which is passed on by its ID.
        super.setTimeZone(java.util.TimeZone.getTimeZone(zone.getID()));

        long[] hdate = HijriUtil.gregorianToHijri(
                super.get(Calendar.YEAR),
                super.get(Calendar.MONTH) + 1,
                super.get(Calendar.DATE),
                get(HIJRI_DATE_OFFSET));

        hFields[HijriCalendar.HIJRI_YEAR_INDEX] = (int) hdate[2];
        hFields[HijriCalendar.HIJRI_MONTH_INDEX] = (int) (hdate[1] - 1);
        hFields[HijriCalendar.HIJRI_DATE_INDEX] = (int) hdate[0];
    }

    public HijriCalendar getFirstHijriDayOfTheCurrentMonth()
    {
        // Finds the first Hijri day of the month holding this calendar's Gregorian date. The false
        // flag goes with Gregorian inputs here, whereas setToLastHijriDayOfTheCurrentMonth passes
        // true with Hijri ones. The result is a new calendar at 00:00 in the default zone, and
        // this calendar is unchanged.
        int offset = get(HIJRI_DATE_OFFSET);
        long[] hdate = HijriUtil.getFirstDayOfTheMonth(get(Calendar.YEAR),
                get(Calendar.MONTH) + 1,
                get(Calendar.DATE),
                false,
                offset);
        return new HijriCalendar((int) hdate[2], (int) hdate[1] - 1, (int) hdate[0], get(HIJRI_DATE_OFFSET));
    }

    /**
     * Moves this calendar to 00:00 of that day in its own zone.
     */
    public void setToLastHijriDayOfTheCurrentMonth()
    {
        // Passes the stored Hijri year, one-based month and day with the true flag. Element 8 of
        // the result is the instant that toLocalMidnight trims.
        long[] dd = HijriUtil.getLastDayOfTheMonth(this.hFields[HIJRI_YEAR_INDEX],
                this.hFields[HIJRI_MONTH_INDEX] + 1,
                this.hFields[HIJRI_DATE_INDEX],
                true,
                get(HIJRI_DATE_OFFSET)
        );
        setTimeInMillis(HijriUtil.toLocalMidnight(getTimeZone(), dd[8]));
    }
    
    /**
     * The Julian day of the local date in the default zone.
     */
    public int getJulianDay(){
        return (int) HijriUtil.unixtimeToDayWithTime(getTimeInMillis(), this.get(HIJRI_DATE_OFFSET))[7];
    }

    public static boolean isSameHijriDay(HijriCalendar myHCal, HijriCalendar tempHCal)
    {
        // Compares only the Hijri dates each calendar holds for its own zone. Time of day, zone
        // and offset are ignored, so calendars at different instants can match.
        return myHCal.get(HIJRI_YEAR) == tempHCal.get(HIJRI_YEAR) &&
                myHCal.get(HIJRI_MONTH) == tempHCal.get(HIJRI_MONTH) &&
                myHCal.get(HIJRI_DATE) == tempHCal.get(HIJRI_DATE);
    }

    @Override
    public String getDisplayName(int field, int style, Locale locale)
    {
        // The test reduces to field != HIJRI_MONTH, so only the Hijri month uses the Hijri names.
        if (field < HIJRI_ERA || field != HijriCalendar.HIJRI_MONTH) {
            // Not the Hijri month field, use the GregorianCalendar method
            return super.getDisplayName(field, style, locale);
        }

        // Fetch the date format symbols
        HijriDateFormatSymbols symbols = new HijriDateFormatSymbols(locale);
        String[] strings = getFieldStrings(field, style, symbols);
        if (strings != null) {
            // get returns the zero-based month, which is also the array index, so RAMADAN 8 picks
            // the ninth name. A shorter array or a style without names falls back to the
            // superclass.
            int fieldValue = get(field);
            if (fieldValue < strings.length) {
                return strings[fieldValue];
            }
        }
        return super.getDisplayName(field, style, locale);
    }

    @Override
    public Map<String, Integer> getDisplayNames(int field, int style, Locale locale)
    {
        if (field != HIJRI_MONTH) {
            return super.getDisplayNames(field, style, locale);
        }

        // ALL_STYLES merges short and long names. A name present in both keeps
        // its long-style index because putAll overwrites. The result is null when both maps are
        // null.
        if (style == ALL_STYLES) {
            Map<String, Integer> shortNames = getDisplayNamesImpl(field, SHORT, locale);
            Map<String, Integer> longNames = getDisplayNamesImpl(field, LONG, locale);
            if (shortNames == null) {
                return longNames;
            }
            if (longNames != null) {
                shortNames.putAll(longNames);
            }
            return shortNames;
        }
        return getDisplayNamesImpl(field, style, locale);
    }

    /**
     * Maps each non-empty name to its month index; when a name repeats, the later index wins. Each
     * call builds a new HashMap, so getDisplayNames may merge into it.
     */
    private Map<String, Integer> getDisplayNamesImpl(int field, int style, Locale locale)
    {
        HijriDateFormatSymbols symbols = new HijriDateFormatSymbols(locale);
        String[] strings = getFieldStrings(field, style, symbols);
        if (strings != null) {
            Map<String, Integer> names = new HashMap<>();
            for (int i = 0; i < strings.length; i++) {
                if (strings[i].length() == 0) {
                    continue;
                }
                names.put(strings[i], i);
            }
            return names;
        }
        return null;
    }

    /**
     * Only SHORT and LONG yield names. Other styles, standalone ones included, and other fields
     * return null. The arrays come from the symbols' copy methods, so the caller owns them.
     */
    private String[] getFieldStrings(int field, int style, HijriDateFormatSymbols symbols)
    {
        String[] strings = null;
        // Hijri just has months
        switch (field){
            case HIJRI_MONTH:
                if (SHORT == style){
                    strings = symbols.getShortMonths();
                }
                if (LONG == style){
                    strings = symbols.getMonths();
                }
        }
        return strings;
    }

    @Override
    public String toString(){
        // The Hijri month prints one-based, so index 8 appears as 9. The Gregorian part puts the
        // day first, in this calendar's zone.
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm aaa");
        // Without this line, the formatter would print the default zone's time instead of the
        // calendar's.
        format.setTimeZone(getTimeZone());
        // SimpleDateFormat built from a pattern alone uses the default locale, so the am/pm marker
        // follows that locale.
        return String.format("%d/%d/%dH - %s", this.hFields[HIJRI_YEAR_INDEX], this.hFields[HIJRI_MONTH_INDEX]+1, this.hFields[HIJRI_DATE_INDEX], format.format(super.getTime()));
    }

    @Override
    public boolean equals(Object other)
    {
        // Requires another HijriCalendar that is equal under GregorianCalendar.equals and has the
        // same Hijri year, month and day. The offset at index 6 is not compared on its own.
        if (! (other instanceof HijriCalendar))
        {
            return false;
        }
        if (! super.equals(other))
        {
            return false;
        }
        return get(HIJRI_YEAR) == ((HijriCalendar) other).get(HijriCalendar.HIJRI_YEAR) &&
                get(HIJRI_MONTH) == ((HijriCalendar) other).get(HIJRI_MONTH) &&
                get(HIJRI_DATE) == ((HijriCalendar) other).get(HIJRI_DATE);
    }

    @Override
    public int hashCode()
    {
        // XOR with a constant keeps hashes equal whenever super.hashCode values are equal. equals
        // already demands super.equals, so equal calendars hash alike.
        return (super.hashCode() ^ HIJRI_EPOCH_YEAR);
    }

}
