/*
 * Formats the dates carried by a HijriGregCalendar into localized strings that show a primary and
 * a secondary calendar, with Hijri or Gregorian as primary depending on a setting. One shared
 * instance holds the context, while the weekday and month name arrays, the Resources, the number
 * locale and the primary flag live in static fields. getInstance creates the instance on first use
 * and reloads every name array on each call. updateFormaterResources rebuilds the instance to pick
 * up a new language locale. Each formatting method picks its primary and secondary fields by
 * isHijriPrimary and fills a format string from resources.
 */
package ws.calleren.taqwemee.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Locale;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.R;

public class AndroidHijriFormater {

    /**
     * Added to the weekday index before the name arrays are read. The weekday methods use the
     * Sunday value, 0, so the arrays are read starting at Sunday.
     */
    public final static int START_DAY_SUNDAY = 0;
    public final static int START_DAY_SATURDAY = 1;

    /**
     * Selectors for getDateStringDDMMYY. Each value picks one case of its switch, and any other
     * value falls through to the default full date.
     */
    public final static int DATE_STRING_FLLDATE = 0;
    public final static int DATE_STRING_PRIMARY_ONLY = 1;
    public final static int DATE_STRING_SECONDARY_ONLY = 2;
    public final static int DATE_STRING_PRIM_ONLY_WITH_TIME = 3;
    public final static int DATE_STRING_SEC_ONLY_WITH_TIME = 4;
    public final static int DATE_STRING_SEC_MONTH_AND_DAY = 5;
    public final static int DATE_STRING_SEC_WITHOUT_DAYWEEK = 6;
    public final static int DATE_STRING_SEC_MONTH_AND_DAY_SHORT = 7;
    public final static int DATE_STRING_PRIM_ONLY_WITH_MONTH_NAME = 8;
    public final static int DATE_STRING_SEC_ONLY_WITH_MONTH_NAME = 9;
    public final static int DATE_STRING_HIJRI_ONLY_WITH_MONTH_NAME = 10;
    public final static int DATE_STRING_GREOGIAN_ONLY_WITH_MONTH_NAME = 11;

    /**
     * Shared by all callers. It is set by the constructor and by updatePrimaryCalendar and read on
     * every format call, so a change takes effect without rebuilding the instance.
     */
    private static boolean isHijriPrimary = true;

    private final Context mContext;
    private static AndroidHijriFormater androidHijriFormater;
    /**
     * Filled on every getInstance call. The weekday arrays are indexed by weekday minus one, and
     * the month arrays by zero-based month.
     */
    private static String[] date_of_the_week_full;
    private static String[] date_of_the_week;
    private static String[] hijri_months_name_short;
    private static String[] hijri_months_name;
    private static String[] gregorian_months_name_short;
    private static String[] gregorian_months_name;
    /**
     * Taken from the context of the most recently constructed instance. getInstance reads it, so
     * it must be set before the arrays are filled.
     */
    private static Resources resources;
    /**
     * Locale used for digits in the getFormattedNumber methods, taken from the selected language
     * setting each time an instance is constructed.
     */
    private static Locale mLocale;

    public static AndroidHijriFormater getInstance(final Context context) {
        if (androidHijriFormater == null)
            androidHijriFormater = new AndroidHijriFormater(context);
        // Runs on every call, not only the first, so the arrays are re-read from the Resources of
        // whichever context built the current instance.
        date_of_the_week = resources.getStringArray(R.array.date_of_the_week);
        date_of_the_week_full = resources.getStringArray(R.array.date_of_the_week_full);
        hijri_months_name = resources.getStringArray(R.array.hijri_months_name);
        hijri_months_name_short = resources.getStringArray(R.array.hijri_months_name_short);
        gregorian_months_name = resources.getStringArray(R.array.gregorian_months_name);
        gregorian_months_name_short = resources.getStringArray(R.array.gregorian_months_name_short);
        return androidHijriFormater;
    }

    public static void updateFormaterResources(Context context) {
        // Replacing the instance runs the constructor again, which refreshes resources, mLocale
        // and isHijriPrimary. The getInstance call that follows then reloads the name arrays from
        // them.
        AndroidHijriFormater.androidHijriFormater = new AndroidHijriFormater(context); // Update mLocale
        getInstance(context);
    }

    public static void updatePrimaryCalendar(Context context) {
        // Refreshes only the primary-calendar flag. The name arrays and mLocale keep their current
        // values.
        isHijriPrimary = TaqwemeeSettings.getInstance(context).isHijriPrimaryCalendar();
    }

    private AndroidHijriFormater(Context context) {
        mContext = context;
        TaqwemeeSettings settings = TaqwemeeSettings.getInstance(mContext);
        isHijriPrimary = settings.isHijriPrimaryCalendar();
        resources = context.getResources();
        mLocale = settings.getSelectedLanguageLocale();
    }

    /**
     * Produces "<full weekday><separator> <primary day> <primary month> | <secondary day>
     * <secondary month>". Day numbers are written with mLocale digits, and month names use the
     * full arrays.
     */
    public String getDateString(HijriGregCalendar date) {
        String weekdaySeparator =
                resources.getString(R.string.weekday_saparator);
        String primaryDate;
        String primaryMonth;
        String SecondaryDate;
        String SecondaryMonth;
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, and getDayOfTheWeekFull shifts it to a
        // 0-based index.
        primaryDate = getDayOfTheWeekFull(date.getGregorian(Calendar.DAY_OF_WEEK));
        if (isHijriPrimary) {

            primaryMonth = getHijriMonth(date.getHijri(Calendar.MONTH));
            primaryDate += weekdaySeparator
                    + ' ' +
                    getFormattedNumber(date.getHijri(Calendar.DAY_OF_MONTH));
            SecondaryMonth = getGregorianMonth(date.getGregorian(Calendar.MONTH));
            SecondaryDate = getFormattedNumber(date.getGregorian(Calendar.DAY_OF_MONTH));
        } else {
            primaryMonth = getGregorianMonth(date.getGregorian(Calendar.MONTH));
            primaryDate += weekdaySeparator
                    + ' ' +
                    getFormattedNumber(date.getGregorian(Calendar.DAY_OF_MONTH));
            SecondaryMonth = getHijriMonth(date.getHijri(Calendar.MONTH));
            SecondaryDate = getFormattedNumber(date.getHijri(Calendar.DAY_OF_MONTH));
        }
        return primaryDate + ' ' + primaryMonth + " | " +
                SecondaryDate + ' ' + SecondaryMonth;
    }

    /**
     * Formats with the device default locale rather than mLocale, which is what getFormattedNumber
     * uses.
     */
    public String getDateStringDDMMYY(final int TypeOfString, final HijriGregCalendar date) {
        return getDateStringDDMMYY(Locale.getDefault(), TypeOfString, date);
    }

    public String getDateStringDDMMYY(Locale locale, final int TypeOfString, final HijriGregCalendar date) {
        String primaryString;
        int primaryDayOfMonth;
        int primaryMonth;
        int primaryYear;
        int primaryCalYear;
        int primaryCalMonth;
        String SecondaryString;
        int SecondaryDayOfMonth;
        int SecondaryMonth;
        int SecondaryYear;
        int seconadaryCalYear;
        int seconadaryCalMonth;
        // The weekday is always taken from the Gregorian side, whichever calendar is primary.
        int dayOfWeekIndex = date.getGregorian(Calendar.DAY_OF_WEEK);
        if (isHijriPrimary) {
            primaryCalYear = date.getHijri(Calendar.YEAR);
            primaryCalMonth = date.getHijri(Calendar.MONTH);
            primaryDayOfMonth = date.getHijri(Calendar.DAY_OF_MONTH);
            primaryString = resources.getString(R.string.hijriEra);
            seconadaryCalYear = date.getGregorian(Calendar.YEAR);
            seconadaryCalMonth = date.getGregorian(Calendar.MONTH);
            SecondaryDayOfMonth = date.getGregorian(Calendar.DAY_OF_MONTH);
            SecondaryString = resources.getString(R.string.gregorianEra);
        } else {
            primaryCalYear = date.getGregorian(Calendar.YEAR);
            primaryCalMonth = date.getGregorian(Calendar.MONTH);
            primaryDayOfMonth = date.getGregorian(Calendar.DAY_OF_MONTH);
            primaryString = resources.getString(R.string.gregorianEra);
            seconadaryCalYear = date.getHijri(Calendar.YEAR);
            seconadaryCalMonth = date.getHijri(Calendar.MONTH);
            SecondaryDayOfMonth = date.getHijri(Calendar.DAY_OF_MONTH);
            SecondaryString = resources.getString(R.string.hijriEra);
        }
        // Calendar months are zero-based, so one is added for numeric output: a month field of 8
        // prints as 9. The zero-based CalMonth values are kept for the name-array lookups.
        primaryYear = primaryCalYear;
        primaryMonth = primaryCalMonth + 1;
        SecondaryYear = seconadaryCalYear;
        SecondaryMonth = seconadaryCalMonth + 1;
        // Each case fills a resource format string, so the order of arguments must match the
        // placeholders in that resource.
        switch (TypeOfString) {
            case DATE_STRING_FLLDATE:
                return String.format(
                        locale,
                        resources.getString(R.string.fullDate),
                        getDayOfTheWeekFull(dayOfWeekIndex),
                        primaryDayOfMonth,
                        primaryMonth,
                        primaryYear,
                        primaryString,
                        SecondaryDayOfMonth,
                        SecondaryMonth,
                        SecondaryYear,
                        SecondaryString);
            case DATE_STRING_PRIMARY_ONLY:
                return String.format(
                        locale,
                        resources.getString(R.string.oneCalendarDate),
                        getDayOfTheWeekFull(dayOfWeekIndex),
                        primaryDayOfMonth,
                        primaryMonth,
                        primaryYear);
            case DATE_STRING_SECONDARY_ONLY:
                return String.format(
                        locale,
                        resources.getString(R.string.oneCalendarDate),
                        getDayOfTheWeekFull(dayOfWeekIndex),
                        SecondaryDayOfMonth,
                        SecondaryMonth,
                        SecondaryYear);
            case DATE_STRING_PRIM_ONLY_WITH_TIME:
                return String.format(
                        locale,
                        resources.getString(R.string.oneCalendarDateWithTime),
                        getDayOfTheWeekFull(dayOfWeekIndex),
                        primaryDayOfMonth,
                        primaryMonth,
                        primaryYear,
                        DateFormat.getTimeFormat(mContext).format(date.getTimeGregorian()));
            case DATE_STRING_SEC_ONLY_WITH_TIME:
                return String.format(
                        locale,
                        resources.getString(R.string.oneCalendarDateWithTime),
                        getDayOfTheWeekFull(dayOfWeekIndex),
                        SecondaryDayOfMonth,
                        SecondaryMonth,
                        SecondaryYear,
                        DateFormat.getTimeFormat(mContext).format(date.getTimeGregorian()));
            // Passes the full secondary month name. getSecondaryMonth picks Gregorian names when
            // Hijri is primary and Hijri names otherwise.
            case DATE_STRING_SEC_MONTH_AND_DAY:
                return String.format(
                        locale,
                        resources.getString(R.string.oneCalendarMonthAndDay),
                        SecondaryDayOfMonth,
                        getSecondaryMonth(seconadaryCalMonth, isHijriPrimary));
            // Passes the short weekday name from getDayOfTheWeek where the other cases pass the
            // full one. What actually appears is decided by the format resource.
            case DATE_STRING_SEC_WITHOUT_DAYWEEK:

                return String.format(
                        locale,
                        resources.getString(R.string.oneCalendarDateWithoutDayOfWeek),
                        getDayOfTheWeek(dayOfWeekIndex),
                        SecondaryDayOfMonth,
                        SecondaryMonth,
                        SecondaryYear);
            case DATE_STRING_SEC_MONTH_AND_DAY_SHORT:
                return String.format(
                        locale,
                        resources.getString(R.string.oneCalendarMonthAndDay),
                        SecondaryDayOfMonth,
                        getSecondaryMonthShort(seconadaryCalMonth, isHijriPrimary));
            // Adds the short primary month name as the last argument, after the numeric month.
            case DATE_STRING_PRIM_ONLY_WITH_MONTH_NAME:
                return String.format(
                        locale,
                        resources.getString(R.string.oneCalendarDateWithMonthName),
                        getDayOfTheWeekFull(dayOfWeekIndex),
                        primaryDayOfMonth,
                        primaryMonth,
                        primaryYear,
                        getPrimaryMonthShort(primaryCalMonth, isHijriPrimary));
            case DATE_STRING_SEC_ONLY_WITH_MONTH_NAME:
                return String.format(
                        locale,
                        resources.getString(R.string.oneCalendarDateWithMonthName),
                        getDayOfTheWeekFull(dayOfWeekIndex),
                        SecondaryDayOfMonth,
                        SecondaryMonth,
                        SecondaryYear,
                        getSecondaryMonthShort(seconadaryCalMonth, isHijriPrimary));
            // Always shows the Hijri date with its full month name. It uses the primary fields
            // when Hijri is primary and the secondary fields otherwise.
            case DATE_STRING_HIJRI_ONLY_WITH_MONTH_NAME:
                return isHijriPrimary ?
                        String.format(
                                locale,
                                resources.getString(R.string.oneCalendarDateWithMonthName),
                                getDayOfTheWeekFull(dayOfWeekIndex),
                                primaryDayOfMonth,
                                primaryMonth,
                                primaryYear,
                                getHijriMonth(primaryCalMonth)
                        ) :
                        String.format(
                                locale,
                                resources.getString(R.string.oneCalendarDateWithMonthName),
                                getDayOfTheWeekFull(dayOfWeekIndex),
                                SecondaryDayOfMonth,
                                SecondaryMonth,
                                SecondaryYear,
                                getHijriMonth(seconadaryCalMonth)
                        );
            // Mirror of the Hijri case: always shows the Gregorian date with its full month name,
            // from whichever side holds it.
            case DATE_STRING_GREOGIAN_ONLY_WITH_MONTH_NAME:
                return !isHijriPrimary ?
                        String.format(
                                locale,
                                resources.getString(R.string.oneCalendarDateWithMonthName),
                                getDayOfTheWeekFull(dayOfWeekIndex),
                                primaryDayOfMonth,
                                primaryMonth,
                                primaryYear,
                                getGregorianMonth(primaryCalMonth)
                        ) :
                        String.format(
                                locale,
                                resources.getString(R.string.oneCalendarDateWithMonthName),
                                getDayOfTheWeekFull(dayOfWeekIndex),
                                SecondaryDayOfMonth,
                                SecondaryMonth,
                                SecondaryYear,
                                getGregorianMonth(seconadaryCalMonth)
                        );
            // Any unknown selector gives the full two-calendar date, but with the short weekday
            // name where DATE_STRING_FLLDATE uses the full one.
            default:
                return String.format(locale, resources.getString(R.string.fullDate),
                        getDayOfTheWeek(dayOfWeekIndex),
                        primaryDayOfMonth,
                        primaryMonth,
                        primaryYear,
                        primaryString,
                        SecondaryDayOfMonth,
                        SecondaryMonth,
                        SecondaryYear,
                        SecondaryString);
        }
    }

    public String getFormattedNumber(int number) {
        // Formatter localizes %d, so digits follow mLocale, and a locale with its own numerals
        // renders those numerals instead of ASCII digits.
        return String.format(mLocale, "%d", number);
    }

    public String getFormattedNumber(long number) {
        return String.format(mLocale, "%d", number);
    }

    public String getFormattedNumberTwoDigits(long number) {
        // Keeps only the last two digits, zero-padded: 2024 gives 24 and 7 gives 07. A negative
        // number keeps its sign, so -5 gives -5.
        return String.format(mLocale, "%02d", number % 100);
    }

    public String getDayOfTheWeek(final int position) {
        // position is a Calendar weekday from 1 to 7, so 1 (Sunday) maps to index 0 and 7 maps to
        // index 6. A position of 0 or below gives a negative index and throws.
        return date_of_the_week[(position - 1 + START_DAY_SUNDAY) % 7];
    }


    /**
     * Same mapping as getDayOfTheWeek, but reads the full weekday names.
     */
    public String getDayOfTheWeekFull(final int position) {
        return date_of_the_week_full[(position - 1 + START_DAY_SUNDAY) % 7];
    }

    /**
     * Returns the full month name from the calendar the flag selects, with position as a
     * zero-based month.
     */
    private String getPrimaryMonth(final int position, final boolean Hijri) {
        if (Hijri)
            return getHijriMonth(position);
        else
            return getGregorianMonth(position);

    }

    private String getPrimaryMonthShort(final int position, final boolean Hijri) {
        if (Hijri)
            return getHijriMonthShort(position);
        else
            return getGregorianMonthShort(position);

    }

    /**
     * The flag says which calendar is primary, so the secondary month is read from the other
     * calendar's names.
     */
    private String getSecondaryMonth(final int position, final boolean isHijriPrimary) {
        if (!isHijriPrimary)
            return getHijriMonth(position);
        else
            return getGregorianMonth(position);
    }

    private String getSecondaryMonthShort(final int position, final boolean isHijriPrimary) {
        if (!isHijriPrimary)
            return getHijriMonthShort(position);
        else
            return getGregorianMonthShort(position);
    }

    private String getHijriMonth(final int position) {
        // position is a zero-based month, so 0 reads the first entry, and a value outside the
        // array throws.
        return hijri_months_name[position];
    }

    private String getHijriMonthShort(final int position) {
        return hijri_months_name_short[position];
    }

    private String getGregorianMonth(final int position) {
        return gregorian_months_name[position];
    }

    private String getGregorianMonthShort(final int position) {
        return gregorian_months_name_short[position];
    }
}
