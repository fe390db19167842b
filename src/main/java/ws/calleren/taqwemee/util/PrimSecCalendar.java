/*
 * Wraps one HijriGregCalendar and a flag that decides which of its two calendars is primary. Each
 * Prim getter reads the Hijri side when the flag is set and the Gregorian side otherwise, and each
 * Sec getter reads the other side. The methods that move to a month boundary build a new instance
 * that carries the same context, Hijri offset and flag, and they leave this one unchanged. Month
 * names come from the application's string arrays, indexed by the same zero-based month.
 */
package ws.calleren.taqwemee.util;

import android.content.Context;
import android.content.res.Resources;

import java.util.Calendar;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.Hijri.calendar.HijriUtil;
import ws.calleren.taqwemee.R;
import ws.calleren.taqwemee.TaqwemeeApplication;

/**
 * One day seen as a date in the primary calendar and one in the secondary calendar. Months are
 * zero-based.
 */
public class PrimSecCalendar {

    private final Context mContext;
    /**
     * The one instant behind both views; getHijriGregCalendar returns this same object, so any
     * change made to it shows here too.
     */
    private final HijriGregCalendar mCalendar;
    private final boolean mIsHijriPrimary;

    /**
     * Today, with the offset and primary calendar of the settings.
     */
    public PrimSecCalendar(Context context) {
        // The offset and the primary flag are read anew on each construction.
        this(context, TaqwemeeApplication.getHijriOffset(context),
                TaqwemeeSettings.getInstance(context).isHijriPrimaryCalendar());
    }

    /**
     * Today with the given Hijri offset.
     */
    public PrimSecCalendar(Context context, int hijriOffset, boolean isHijriPrimary) {
        this(context, new HijriGregCalendar(hijriOffset), isHijriPrimary);
    }

    public PrimSecCalendar(Context context, HijriGregCalendar calendar, boolean isHijriPrimary) {
        mContext = context;
        mCalendar = calendar;
        mIsHijriPrimary = isHijriPrimary;
    }

    public PrimSecCalendar getFirstDayOfPrim() {
        // The first argument picks which calendar the year, month and date belong to, here the
        // primary one.
        return new PrimSecCalendar(mContext, new HijriGregCalendar(mIsHijriPrimary, getPrimYear(),
                getPrimMonth(), 1, mCalendar.getHijriOffset()), mIsHijriPrimary);
    }

    public PrimSecCalendar getLastDayOfPrim() {
        HijriGregCalendar last;
        if (mIsHijriPrimary) {
            // The Hijri month length comes from the current calendar, which lies in the same month
            // as the date built here.
            last = new HijriGregCalendar(true, getPrimYear(), getPrimMonth(),
                    mCalendar.getHijriActualMaximum(Calendar.DATE), mCalendar.getHijriOffset());
        } else {
            // Gregorian month end is found by stepping from the 1st: February 2024 goes 1 Feb,
            // then 1 Mar, then back one day to 29 Feb.
            last = new HijriGregCalendar(false, getPrimYear(), getPrimMonth(), 1, mCalendar.getHijriOffset());
            last.addGregorian(Calendar.MONTH, 1);
            last.addGregorian(Calendar.DATE, -1);
        }
        return new PrimSecCalendar(mContext, last, mIsHijriPrimary);
    }

    public PrimSecCalendar getFirstDateOfNextMonthOfSec() {
        // The carry handles one step only: secondary month 11 becomes 12, giving year plus 1 and
        // month 0.
        int month = getSecMonth() + 1;
        // Built in the secondary calendar by passing the inverted flag, while the result keeps the
        // primary flag.
        return new PrimSecCalendar(mContext, new HijriGregCalendar(!mIsHijriPrimary, getSecYear() + month / 12,
                month % 12, 1, mCalendar.getHijriOffset()), mIsHijriPrimary);
    }

    public int getPrimYear() {
        return mIsHijriPrimary ? mCalendar.getHijri(Calendar.YEAR) : mCalendar.getGregorian(Calendar.YEAR);
    }

    public int getPrimMonth() {
        return mIsHijriPrimary ? mCalendar.getHijri(Calendar.MONTH) : mCalendar.getGregorian(Calendar.MONTH);
    }

    public int getPrimDate() {
        return mIsHijriPrimary ? mCalendar.getHijri(Calendar.DATE) : mCalendar.getGregorian(Calendar.DATE);
    }

    public int getSecYear() {
        return mIsHijriPrimary ? mCalendar.getGregorian(Calendar.YEAR) : mCalendar.getHijri(Calendar.YEAR);
    }

    public int getSecMonth() {
        return mIsHijriPrimary ? mCalendar.getGregorian(Calendar.MONTH) : mCalendar.getHijri(Calendar.MONTH);
    }

    public int getSecDate() {
        return mIsHijriPrimary ? mCalendar.getGregorian(Calendar.DATE) : mCalendar.getHijri(Calendar.DATE);
    }

    public String getPrimMonthName() {
        return withNumber(getPrimMonthNameNoNumber(), getPrimMonth());
    }

    public String getPrimMonthNameNoNumber() {
        return getMonthName(mIsHijriPrimary, getPrimMonth());
    }

    public String getSecMonthName() {
        return withNumber(getSecMonthNameNoNumber(), getSecMonth());
    }

    public String getSecMonthNameNoNumber() {
        return getMonthName(!mIsHijriPrimary, getSecMonth());
    }

    /**
     * Calendar.DAY_OF_WEEK, 1 for Sunday.
     */
    public int getDayOfWeek() {
        // Read from the Gregorian side; a weekday is the same whichever calendar names the date.
        return mCalendar.getGregorian(Calendar.DAY_OF_WEEK);
    }

    /**
     * The Julian day of the local date, as Event's startDay and endDay count.
     */
    public int getJulianDay() {
        return (int) HijriUtil.unixtimeToDayWithTime(mCalendar.getTimeInMillis(), mCalendar.getHijriOffset())[7];
    }

    public HijriGregCalendar getHijriGregCalendar() {
        return mCalendar;
    }

    public static boolean isSameDay(PrimSecCalendar day1, PrimSecCalendar day2) {
        // Compares the two wrapped calendars and ignores which calendar is primary.
        return HijriGregCalendar.isSameDay(day1.mCalendar, day2.mCalendar);
    }

    /**
     * "1445-8" gives {1, 1445, 8}: 1 for a Hijri year (1350 to 1500), 0 for a Gregorian one.
     */
    public static int[] decodeMonth(String monthCode) {
        // "2024-3" gives {0, 2024, 3}; the month is returned as written, and a code without "-" or
        // with non-digits throws.
        String[] parts = monthCode.split("-");
        int year = Integer.parseInt(parts[0]);
        // Both bounds count as Hijri, so 1350 and 1500 both give 1.
        return new int[]{year >= 1350 && year <= 1500 ? 1 : 0, year, Integer.parseInt(parts[1])};
    }

    private String withNumber(String monthName, int month) {
        // The month is zero-based, so month 8 is shown with the number 9 before its name.
        return AndroidHijriFormater.getInstance(mContext).getFormattedNumber(month + 1) + " " + monthName;
    }

    /**
     * The application's resources carry the selected language, which TaqwemeeApplication applies.
     */
    private String getMonthName(boolean hijri, int month) {
        Resources resources = mContext.getApplicationContext().getResources();
        // The zero-based month indexes the array directly; a month outside the array throws.
        return resources.getStringArray(hijri ? R.array.hijri_months_name : R.array.gregorian_months_name)[month];
    }
}
