/*
 * Robolectric tests of the Hijri calendar library and of the app helpers built on it. They cover
 * Umm al-Qura conversion both ways, how the Hijri offset behaves, month arithmetic with year
 * carry, solar Hijri round trips, zone fields, setters in a zone west of UTC, clamping of
 * Gregorian adds, date formatting with either calendar primary, and MonthMetadata. Each test
 * builds its own calendars, and the two tests that change global state, the default TimeZone and
 * the shared preferences, restore it in a finally block.
 */
package ws.calleren.taqwemee;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import ws.calleren.Hijri.calendar.HijriCalendar;
import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.Hijri.calendar.SolarHijriCalendar;
import ws.calleren.Hijri.calendar.SolarHijriUtil;
import ws.calleren.taqwemee.util.AndroidHijriFormater;
import ws.calleren.taqwemee.util.MonthMetadata;
import ws.calleren.taqwemee.util.TaqwemeeSettings;

/**
 * Robolectric supplies the application context and resources needed by the formatter and
 * MonthMetadata tests.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarCoreTest {

    /**
     * Prints the month one-based and without padding, for example "2024-3-11".
     */
    private static String gregorian(HijriGregCalendar date) {
        return date.getGregorian(Calendar.YEAR) + "-" + (date.getGregorian(Calendar.MONTH) + 1) + "-"
                + date.getGregorian(Calendar.DATE);
    }

    /**
     * Library months are zero-based, so RAMADAN prints as 9.
     */
    private static String hijri(HijriGregCalendar date) {
        return date.getHijri(Calendar.YEAR) + "-" + (date.getHijri(Calendar.MONTH) + 1) + "-"
                + date.getHijri(Calendar.DATE);
    }

    @Test
    public void convertsUmmAlQuraBothWays() {
        // true means the year, month and day are Hijri; the last argument is the offset, here 0.
        assertEquals("2024-3-11", gregorian(new HijriGregCalendar(true, 1445, HijriCalendar.RAMADAN, 1, 0)));
        assertEquals("2024-7-7", gregorian(new HijriGregCalendar(true, 1446, HijriCalendar.MUHARRAM, 1, 0)));
        assertEquals("1445-9-1", hijri(new HijriGregCalendar(false, 2024, Calendar.MARCH, 11, 0)));
        assertEquals("1445-8-29", hijri(new HijriGregCalendar(false, 2024, Calendar.MARCH, 10, 0)));
        // Ramadan 1445 has 30 days and Shaaban 29, matching 10 March being 29 Shaaban, the day
        // before 1 Ramadan.
        assertEquals(30, new HijriGregCalendar(true, 1445, HijriCalendar.RAMADAN, 1, 0).getHijriActualMaximum(Calendar.DATE));
        assertEquals(29, new HijriGregCalendar(true, 1445, HijriCalendar.SHAABAN, 1, 0).getHijriActualMaximum(Calendar.DATE));
    }

    @Test
    public void offsetShiftsTheHijriDateAndSurvivesGregorianChanges() {
        // Offset 1 moves the Hijri date one day ahead: 10 March reads 1 Ramadan, while offset 0
        // gives that on 11 March.
        assertEquals("1445-9-1", hijri(new HijriGregCalendar(false, 2024, Calendar.MARCH, 10, 1)));
        assertEquals("2024-3-10", gregorian(new HijriGregCalendar(true, 1445, HijriCalendar.RAMADAN, 1, 1)));

        HijriGregCalendar picked = new HijriGregCalendar(true, 1445, HijriCalendar.RAMADAN, 1, 1);
        HijriGregCalendar date = new HijriGregCalendar(picked.getTimeInMillis(), 1);
        // Changing only the Gregorian hour keeps the Hijri day, and the hour is shared by both
        // sides.
        date.setGregorian(Calendar.HOUR_OF_DAY, 14);
        assertEquals("1445-9-1", hijri(date));
        assertEquals(14, date.getHijri(Calendar.HOUR_OF_DAY));

        HijriGregCalendar today = new HijriGregCalendar(1);
        // The offset must survive a Gregorian add; the result is compared with a calendar freshly
        // built for the same Gregorian day with offset 1.
        today.addGregorian(Calendar.DATE, 1);
        assertEquals(1, today.getHijriOffset());
        assertEquals(hijri(new HijriGregCalendar(false, today.getGregorian(Calendar.YEAR),
                today.getGregorian(Calendar.MONTH), today.getGregorian(Calendar.DATE), 1)), hijri(today));
    }

    @Test
    public void hijriMonthsCarryIntoTheYear() {
        HijriCalendar date = new HijriCalendar(1445, HijriCalendar.DHU_ALQIDAH, 1, 0);
        // Dhu al-Qidah is 10, and 10 plus 5 is 15, which carries to month 3, Rabi al-Thani, of
        // 1446.
        date.add(HijriCalendar.HIJRI_MONTH, 5);
        assertEquals(1446, date.get(HijriCalendar.HIJRI_YEAR));
        assertEquals(HijriCalendar.RABI_ALTHANI, date.get(HijriCalendar.HIJRI_MONTH));
        date.add(HijriCalendar.HIJRI_MONTH, -5);
        assertEquals(1445, date.get(HijriCalendar.HIJRI_YEAR));
        assertEquals(HijriCalendar.DHU_ALQIDAH, date.get(HijriCalendar.HIJRI_MONTH));
        // 10 minus 11 is -1, which borrows to month 11, Dhu al-Hijjah, of 1444.
        date.add(HijriCalendar.HIJRI_MONTH, -11);
        assertEquals(HijriCalendar.DHU_ALHIJJAH, date.get(HijriCalendar.HIJRI_MONTH));
        assertEquals(1444, date.get(HijriCalendar.HIJRI_YEAR));

        HijriGregCalendar greg = new HijriGregCalendar(true, 1445, HijriCalendar.DHU_ALHIJJAH, 1, 0);
        // A month after 1 Dhu al-Hijjah 1445 is 1 Muharram 1446, the same 7 July 2024 checked in
        // the first test.
        greg.addHijri(Calendar.MONTH, 1);
        assertEquals("1446-1-1", hijri(greg));
        assertEquals("2024-7-7", gregorian(greg));
    }

    @Test
    public void namesMonthsAndRoundTripsSolarHijri() {
        HijriCalendar ramadan = new HijriCalendar(1445, HijriCalendar.RAMADAN, 1, 0);
        assertEquals("Ramadan", ramadan.getDisplayName(HijriCalendar.HIJRI_MONTH, Calendar.LONG, Locale.ENGLISH));
        assertEquals("Ram", ramadan.getDisplayName(HijriCalendar.HIJRI_MONTH, Calendar.SHORT, Locale.ENGLISH));

        SolarHijriCalendar solar = new SolarHijriCalendar(1403, SolarHijriCalendar.HAMAL, 1);
        // Rebuilding from the instant alone must give back the same solar date.
        SolarHijriCalendar back = new SolarHijriCalendar(solar.getTimeInMillis());
        assertEquals(1403, back.get(SolarHijriCalendar.HIJRI_YEAR));
        assertEquals(SolarHijriCalendar.HAMAL, back.get(SolarHijriCalendar.HIJRI_MONTH));
        assertEquals(1, back.get(SolarHijriCalendar.HIJRI_DATE));
        assertEquals("Hamal", back.getDisplayName(SolarHijriCalendar.HIJRI_MONTH, Calendar.LONG, Locale.ENGLISH));
    }

    @Test
    public void solarHijriRoundTripsEveryDayIncludingThe31sts() {
        int thirtyFirsts = 0;
        // Covers every day from 2022 through 2025 and rebuilds each solar date from its own year,
        // month and day.
        for (Calendar day = new GregorianCalendar(2022, Calendar.JANUARY, 1); day.get(Calendar.YEAR) < 2026;
                day.add(Calendar.DATE, 1)) {
            SolarHijriCalendar solar = new SolarHijriCalendar(day);
            int date = solar.get(SolarHijriCalendar.HIJRI_DATE);
            if (date == 31) thirtyFirsts++;
            SolarHijriCalendar back = new SolarHijriCalendar(solar.get(SolarHijriCalendar.HIJRI_YEAR),
                    solar.get(SolarHijriCalendar.HIJRI_MONTH), date);
            // The day is the failure message, so a mismatch names the date that broke.
            assertEquals(day.getTime().toString(), day.getTimeInMillis(), back.getTimeInMillis());
        }
        // 24 over four years, six 31st days per solar year.
        assertEquals(24, thirtyFirsts);
        // The month argument is one-based, hence HAMAL + 1; Hamal 1402 has 31 days.
        assertEquals(31, SolarHijriUtil.getLastDayOfTheMonth(1402, SolarHijriCalendar.HAMAL + 1, 1, true)[SolarHijriUtil.HIJRI_DAY]);
    }

    @Test
    public void getOfAHijriFieldWithoutACaseReadsItsSlot() {
        // A Hijri field that get does not special-case reads its stored value, which is 0 here.
        assertEquals(0, new HijriCalendar(1445, HijriCalendar.RAMADAN, 1, 0).get(HijriCalendar.HIJRI_ZONE_OFFSET));
        assertEquals(0, new SolarHijriCalendar(1403, SolarHijriCalendar.HAMAL, 1).get(SolarHijriCalendar.HIJRI_OFFSET));
    }

    @Test
    public void zoneFieldsStayTheZonesInBothHijriClasses() {
        // Riyadh is UTC+3 with no daylight saving: 3 times 60 times 60 times 1000 is 10800000 ms.
        java.util.TimeZone riyadh = java.util.TimeZone.getTimeZone("Asia/Riyadh");
        HijriCalendar hijri = new HijriCalendar(riyadh, 0);
        SolarHijriCalendar solar = new SolarHijriCalendar();
        solar.setTimeZone(riyadh);
        for (Calendar calendar : new Calendar[]{hijri, solar}) {
            assertEquals(3 * 60 * 60 * 1000, calendar.get(Calendar.ZONE_OFFSET));
            assertEquals(0, calendar.get(Calendar.DST_OFFSET));
        }
        int year = hijri.get(HijriCalendar.HIJRI_YEAR);
        // Writing a zone field must not disturb the Hijri date.
        hijri.set(Calendar.DST_OFFSET, 0);
        solar.set(Calendar.DST_OFFSET, 0);
        assertEquals(year, hijri.get(HijriCalendar.HIJRI_YEAR));
    }

    @Test
    public void hijriSettersLandOnTheLocalDayWestOfUtc() {
        java.util.TimeZone saved = java.util.TimeZone.getDefault();
        // Changes the JVM-wide default zone; the finally block restores it so that other tests are
        // not affected.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            SolarHijriCalendar solar = new SolarHijriCalendar(1403, SolarHijriCalendar.HAMAL, 1);
            // Setting a day west of UTC must land on that local day, not on the neighbouring UTC
            // day.
            solar.set(SolarHijriCalendar.HIJRI_DATE, 2);
            assertEquals(2, solar.get(SolarHijriCalendar.HIJRI_DATE));

            HijriCalendar hijri = new HijriCalendar(1445, HijriCalendar.SHAABAN, 1, 0);
            // This string prints the raw zero-based month, so 8 here is Ramadan, unlike the
            // one-based helpers above.
            hijri.set(HijriCalendar.HIJRI_MONTH, HijriCalendar.RAMADAN);
            assertEquals("1445-8-1", hijri.get(HijriCalendar.HIJRI_YEAR) + "-" + hijri.get(HijriCalendar.HIJRI_MONTH)
                    + "-" + hijri.get(HijriCalendar.HIJRI_DATE));
            // 1 Ramadan 1445 is 11 March 2024, so one Hijri day later the Gregorian DATE is 12.
            hijri.add(HijriCalendar.HIJRI_DATE, 1);
            assertEquals(12, hijri.get(Calendar.DATE));
        } finally {
            java.util.TimeZone.setDefault(saved);
        }
    }

    @Test
    public void gregorianAddClampsTheDayAndKeepsTheHijriDate() {
        // 31 January plus one month clamps to 29 February in leap 2024, and the Hijri date is
        // recomputed: 1 Shaaban is 11 February, so 29 February is the 19th.
        HijriCalendar hijri = new HijriCalendar(new GregorianCalendar(2024, Calendar.JANUARY, 31), 0);
        hijri.add(Calendar.MONTH, 1);
        assertEquals(Calendar.FEBRUARY, hijri.get(Calendar.MONTH));
        assertEquals(29, hijri.get(Calendar.DATE));
        assertEquals(19, hijri.get(HijriCalendar.HIJRI_DATE));

        // 29 February 2024 plus one year clamps to 28 February 2025, and the solar date recomputed
        // from it is 9.
        SolarHijriCalendar solar = new SolarHijriCalendar(new GregorianCalendar(2024, Calendar.FEBRUARY, 29));
        solar.add(Calendar.YEAR, 1);
        assertEquals(Calendar.FEBRUARY, solar.get(Calendar.MONTH));
        assertEquals(28, solar.get(Calendar.DATE));
        assertEquals(9, solar.get(SolarHijriCalendar.HIJRI_DATE));
    }

    @Test
    public void formatsDatesWithEitherCalendarPrimary() {
        Context context = RuntimeEnvironment.getApplication();
        // 1 Ramadan 1445 falls on Monday 11 March 2024.
        HijriGregCalendar date = new HijriGregCalendar(true, 1445, HijriCalendar.RAMADAN, 1, 0);
        AndroidHijriFormater formater = AndroidHijriFormater.getInstance(context);
        // With default preferences Hijri is primary, so the Hijri part comes first.
        assertEquals("Monday, 1 Ramadan | 11 March", formater.getDateString(date));
        assertEquals("Monday 1/9/1445 AH | 11/3/2024 AD",
                formater.getDateStringDDMMYY(Locale.ENGLISH, AndroidHijriFormater.DATE_STRING_FLLDATE, date));
        assertEquals("Monday 11 March 2024",
                formater.getDateStringDDMMYY(Locale.ENGLISH, AndroidHijriFormater.DATE_STRING_GREOGIAN_ONLY_WITH_MONTH_NAME, date));

        // commit writes synchronously, and the formatter shows the new primary calendar only after
        // updatePrimaryCalendar.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(TaqwemeeSettings.KEY_HIJRI_PRIMARY, false).commit();
        AndroidHijriFormater.updatePrimaryCalendar(context);
        try {
            assertEquals("Monday, 11 March | 1 Ramadan", formater.getDateString(date));
            assertEquals("11 Ram", formater.getDateStringDDMMYY(Locale.ENGLISH,
                    AndroidHijriFormater.DATE_STRING_SEC_MONTH_AND_DAY_SHORT, new HijriGregCalendar(false, 2024, 2, 21, 0)));
            assertEquals("Monday 1 Ramadan 1445",
                    formater.getDateStringDDMMYY(Locale.ENGLISH, AndroidHijriFormater.DATE_STRING_HIJRI_ONLY_WITH_MONTH_NAME, date));
        } finally {
            // Clears every preference and refreshes the formatter, so later tests see the defaults
            // again.
            PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
            AndroidHijriFormater.updatePrimaryCalendar(context);
        }
    }

    @Test
    public void monthMetadataSpansTwoSecondaryMonths() {
        Context context = RuntimeEnvironment.getApplication();
        // Ramadan 1445 runs from 11 March to 9 April 2024, so it spans two Gregorian months.
        MonthMetadata ramadan = MonthMetadata.newInstance(context, 0, true, 1445, HijriCalendar.RAMADAN);
        assertEquals(Calendar.MARCH, ramadan.s1Month);
        assertEquals(Calendar.APRIL, ramadan.s2Month);
        // -1 because today does not fall in this month.
        assertEquals(-1, ramadan.pTodayDate);

        HijriGregCalendar now = new HijriGregCalendar(0);
        // The current Gregorian month with Gregorian primary, so today's date must be found in it.
        MonthMetadata current = MonthMetadata.newInstance(context, 0, false,
                now.getGregorian(Calendar.YEAR), now.getGregorian(Calendar.MONTH));
        assertEquals(now.getGregorian(Calendar.DATE), current.pTodayDate);
    }
}
