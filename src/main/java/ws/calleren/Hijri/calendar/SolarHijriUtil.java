/*
 * Converts between Solar Hijri dates, Gregorian dates, Julian Day Numbers and Unix milliseconds,
 * routing every conversion through the Julian Day Number. Each public method returns a nine-slot
 * long array indexed by the constants below, filling the Hijri and Gregorian parts from separate
 * conversions and adding weekday, day number and the day's UTC-midnight milliseconds. The
 * month-boundary helpers step day numbers forward or back through julianToDay. All methods are
 * static with no shared mutable state; getToday and unixtimeToDayWithTime read the default time
 * zone.
 */
package ws.calleren.Hijri.calendar;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Convert Gregorian/Julian day to Hijri/Jalali day and vice versa
 * 
 */
public class SolarHijriUtil {

    /**
     * Months are 1-based in these arrays. WEEKDAY is (jDay + 1) % 7, so the epoch day 2440588, a
     * Thursday, gives 4, which puts Sunday at 0.
     */
    public static final int HIJRI_DAY = 0;
    public static final int HIJRI_MONTH = 1;
    public static final int HIJRI_YEAR = 2;
    public static final int GREGORATION_DAY = 3;
    public static final int GREGORATION_MONTH = 4;
    public static final int GREGORATION_YEAR = 5;
    public static final int WEEKDAY = 6;
    public static final int JULIAN_DAY = 7;
    public static final int UNIXTIME = 8; // unixtime is used by Date class
    public static final int ARRAY_SIZE = 9;

    private static final int FIRST_DAY_IN_GREGORATION_DAY = 23; // 23
    private static final int FIRST_MONTH_IN_GREGORATION_DAY = 9; // September

    /**
     * UNIXTIME is (jDay - this) * 86,400,000, so day 2440589 gives 86,400,000.
     */
    private static final int FIRST_UNIXTIME_IN_JULIAN = 2440588; // JULIAN_DAY
    // of the Unix epoch

    public static long[] hijriToGregorian(long hYear, long hMonth, long hDay) {
	// Only months 1..12, days 1..31 and positive years are accepted; anything else returns null.
	if (hYear <= 0 || hMonth <= 0 || hMonth >= 13 || hDay <= 0
		|| hDay >= 32)
	    return null;

	// The Hijri slots echo the inputs rather than being recomputed from the day number.
	long jDay = hijriToJulian(hYear, hMonth, hDay);
	long[] g = julianToGregorian(jDay);
	if (g != null) {
	    g[HIJRI_YEAR] = hYear;
	    g[HIJRI_MONTH] = hMonth;
	    g[HIJRI_DAY] = hDay;
	    g[WEEKDAY] = (long) Math.floor((jDay + 1) % 7);
	    g[JULIAN_DAY] = jDay;
	    g[UNIXTIME] = (jDay - FIRST_UNIXTIME_IN_JULIAN)
		    * (24 * 60 * 60 * 1000);
	}
	return g;
    }

    /*
     * Finds the Hijri date for a given Gregorian year, month & day
     */
    public static long[] gregorianToHijri(long gYear, long gMonth,
	    long gDay) {
	// Here the Gregorian slots echo the inputs, while the Hijri slots come from the day number.
	long jDay = gregorianToJulian(gYear, gMonth, gDay);
	long[] j = julianToHijri(jDay);
	j[GREGORATION_YEAR] = gYear;
	j[GREGORATION_MONTH] = gMonth;
	j[GREGORATION_DAY] = gDay;
	j[WEEKDAY] = (long) Math.floor((jDay + 1) % 7);
	j[JULIAN_DAY] = jDay;
	j[UNIXTIME] = (jDay - FIRST_UNIXTIME_IN_JULIAN)
		* (24 * 60 * 60 * 1000);
	return j;
    }

    public static long[] julianToDay(long jDay) {
	long[] h = julianToHijri(jDay);
	long[] g = julianToGregorian(jDay);
	g[HIJRI_YEAR] = h[HIJRI_YEAR];
	g[HIJRI_MONTH] = h[HIJRI_MONTH];
	g[HIJRI_DAY] = h[HIJRI_DAY];
	g[WEEKDAY] = (long) Math.floor((jDay + 1) % 7);
	g[JULIAN_DAY] = jDay;
	g[UNIXTIME] = (jDay - FIRST_UNIXTIME_IN_JULIAN)
		* (24 * 60 * 60 * 1000);
	return g;
    }

    public static long[] unixtimeToDay(long unixtime) {
	// floorDiv rounds down, so -1 ms maps to day 2440587, the day before the epoch.
	long jDay = Math.floorDiv(unixtime, 24 * 60 * 60 * 1000L)
		+ FIRST_UNIXTIME_IN_JULIAN;
	long[] h = julianToHijri(jDay);
	long[] g = julianToGregorian(jDay);
	g[HIJRI_YEAR] = h[HIJRI_YEAR];
	g[HIJRI_MONTH] = h[HIJRI_MONTH];
	g[HIJRI_DAY] = h[HIJRI_DAY];
	g[WEEKDAY] = (long) Math.floor((jDay + 1) % 7);
	g[JULIAN_DAY] = jDay;
	g[UNIXTIME] = (jDay - FIRST_UNIXTIME_IN_JULIAN)
		* (24 * 60 * 60 * 1000);
	return g;
    }

    public static long[] unixtimeToDayWithTime(long unixtime) {
	// only the raw offset is applied, daylight saving is not
	long[] tmp = unixtimeToDay(TimeZone.getDefault().getRawOffset()
		+ unixtime);
	// This sets UNIXTIME back to the input instant, while the date fields stay those of the
	// raw-offset local day.
	tmp[UNIXTIME] += (unixtime - tmp[UNIXTIME]);
	return tmp;
    }

    public static long[] getFirstDayOfTheMonth(long year, long month,
	    long day, boolean isHijri) {
	long[] result;
	if (isHijri)
	    result = hijriToGregorian(year, month, 1);
	else {
	    // A Gregorian date is first mapped to its Hijri month, then day 1 of that month is
	    // converted.
	    long[] tmp = gregorianToHijri(year, month, day);
	    result = hijriToGregorian(tmp[HIJRI_YEAR], tmp[HIJRI_MONTH], 1);
	}
	return result;
    }

    public static long[] getLastDayOfTheMonth(long year, long month,
	    long day, boolean isHijri) {
	long[] result;
	long[] tmp;
	if (isHijri) {
	     // Day 29 is the starting point for the loop's forward walk.
	     tmp = hijriToGregorian(year, month, 29);
	} else {
	    tmp = gregorianToHijri(year, month, day);
	     tmp = hijriToGregorian(tmp[HIJRI_YEAR], tmp[HIJRI_MONTH], 29);
	}
	// the days after the 29th are taken while they are still in the month, up to the 31st
	while ((result = julianToDay(tmp[JULIAN_DAY] + 1))[HIJRI_DAY] > 29)
	    tmp = result;
	// For a 31-day month, the walk goes 29 to 30 to 31, then sees day 1 and stops. tmp is returned
	// because result then holds the next month's first day.
	return tmp;
    }

    public static long[] getFirstDayOfTheNextMonth(long year, long month,
	    long day, boolean toJalaliMonth) {
	long[] tmp;
	 tmp = getLastDayOfTheMonth(year, month,
		day, toJalaliMonth);

	return julianToDay(tmp[JULIAN_DAY] + 1);
    }

    public static long[] getLastDayOfThePreviousMonth(long year, long month,
	    long day, boolean toJalaliMonth) {
	long[] tmp;
	tmp = getFirstDayOfTheMonth(year, month,
		day, toJalaliMonth);
	return julianToDay(tmp[JULIAN_DAY] - 1);
    }

    public static long[] getNextDay(long[] gDay) {
	return julianToDay(gDay[JULIAN_DAY] + 1);
    }
    
    public static long[] getNextPrevious(long[] gDay){
	return julianToDay(gDay[JULIAN_DAY] - 1);
    }

    /*
     * Returns the date array for the current day
     */
    public static long[] getToday() {
	Calendar today = Calendar.getInstance();
	return gregorianToHijri(today.get(Calendar.YEAR),
		today.get(Calendar.MONTH) + 1,
		today.get(Calendar.DAY_OF_MONTH));

    }

    /*
     * Converts a Solar Hijri date to JDN(Julian Day Number). It is absolute
     * Julian Day. This fact makes possible to do calculation between dates.
     */
    private static long hijriToJulian(long hYear, long hMonth, long hDay) {
	// leap applies only from month 7 on. For example, day 1 of month 8 in a non-leap year is 7*30
	// + 1 - 1 = 210 days after the year's start on September 23.
	int leap = isLeapSolarHijriYear(hYear) ? 0 : -1;
	return gregorianToJulian(hYear + 621, 9, 23)
		+ (hMonth - 1)
		* 30
		+ div(hMonth, 7)
		* (hMonth - 7)
		+ (hDay - 1) + div(hMonth, 7) * (leap);
    }

    /*
     * Converts JDN to corresponding Gregorian date
     */
    private static long[] julianToGregorian(long jDay) {
	// The next steps turn a day number into a Gregorian date. alpha counts the dropped century
	// leap days, and gm is a March-based month count in which 14 and 15 stand for January and
	// February.
	final long j = (long) Math.floor(jDay + 0.5);
	final long alpha = (long) Math.floor((j - 1867216.25) / 36524.25);
	final long b = (long) (j + 1 + alpha - Math.floor(alpha / 4)) + 1524;
	final long c = (long) Math.floor((b - 122.1) / 365.25);
	final double dayOfYear = b - (long) Math.floor(c * 365.25);
	final long gm = (long) Math.floor(dayOfYear / 30.6001);
	final long day = (long) (dayOfYear - Math.floor(30.6001 * gm));
	final long month = gm - (gm > 13.5 ? 13 : 1);
	final long year = c - (month > 2.5 ? 4716 : 4715);
	long[] result = new long[ARRAY_SIZE];
	// A computed year of 0 or less is stored one lower, so 0 becomes -1.
	result[GREGORATION_YEAR] = year <= 0 ? year - 1 : year;
	result[GREGORATION_MONTH] = month;
	result[GREGORATION_DAY] = day;
	return result;
    }

    /*
     * Converts given Julian Day Number to corresponding Solar Hijri date
     */
    private static long[] julianToHijri(long jDay) {
	// The Hijri year is taken to start on 23 September of gYear - 621. For example, 35 days after
	// that start gives month 2, day 6.
	final long gYear = julianToGregorian(jDay)[GREGORATION_YEAR];
	long hYear = gYear - 621;
	final boolean isLeap = isLeapSolarHijriYear(hYear);
	final long fy1_jDay = gregorianToJulian(gYear, 9,
		23);
	final long days = jDay - fy1_jDay;

	long m, d, a, c;

	// September 23 to December 31 is 99 days, so days never exceeds 99. The else branch therefore
	// handles dates before September 23, counted from the previous year's start.
	if (days >= 0 && days <= 99) {
	    m = div(days, 30) + 1;
	    d = mod(days, 30) + 1;
	} else {
	    a = days + 365;
	    hYear = hYear - 1;
	    c = isLeapSolarHijriYear(hYear) ? 1 : 0;

	    if (a > 178) {
		a = a - 179;
		// For example, days -100 gives a = 265, then 86 after subtracting 179, which is month 9,
		// day 25.
		m = 7 + div(a, 31);
		d = mod(a, 31) + 1;
	    } else {
		a = a + c;
		m = div(a, 30) + 1;
		d = mod(a, 30) + 1;
	    }
	}

	long[] result = new long[ARRAY_SIZE];
	result[HIJRI_YEAR] = hYear;
	result[HIJRI_MONTH] = m;
	result[HIJRI_DAY] = d;
	return result;
    }

    /*
     * leap year detector
     */
    private static boolean isLeapSolarHijriYear(long year) {
	// For example, Hijri 1402 tests the Gregorian year 2024, which is a leap year, so the result
	// is true.
	year = year + 621;
	long tmp = year + 1;
	return ((tmp % 4 == 0 && tmp % 100 != 0) || tmp % 400 == 0);

    }

    /*
     * Converts a Gregorian date to the corresponding Julian Day Number.
     */
    private static long gregorianToJulian(long year, long month, long day) {
	// div(m, 6) is -1 for January and February and 0 otherwise, so those months count in the
	// previous year; mod(month + 9, 12) maps March to 0 and February to 11.
	long m = month - 8;
	return div((div(m, 6) + year + 100100) * 1461, 4)
		+ div(mod(month + 9, 12) * 153 + 2, 5) + day - 34840408
		- div(div(100100 + year + div(m, 6), 100) * 3, 4) + 752;
    }

    /*
     * Integer division and remainder, truncating toward zero.
     */
    private static long div(long a, long b) {
	// For example, div(-7, 6) is -1, and mod(-7, 6) is -1, taking the dividend's sign.
	return (long) (a / b) | 0; // only used for whole number
    }

    private static long mod(long a, long b) {
	return a - div(a, b) * b;
    }
}
