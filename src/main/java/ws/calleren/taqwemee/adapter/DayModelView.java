/*
 * Holds one month-grid cell: either a blank, marked by having no calendar, or a day with its
 * primary and secondary dates and the event colours that DaysRecyclerViewAdapter draws for it.
 */
package ws.calleren.taqwemee.adapter;

import android.content.Context;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.util.PrimSecCalendar;

/**
 * One cell of the month grid: a day, or a blank before day 1.
 */
public class DayModelView {

    /**
     * Null only for blank cells; isSpaceDay relies on that.
     */
    private PrimSecCalendar mPrimSecCalendar;
    /**
     * Empty arrays by default, so a cell with no loaded events draws no marks and the adapter's
     * concatenation still works.
     */
    private int[] mArrEventColors = new int[0];
    private int[] mAllDayColors = new int[0];

    public static DayModelView newSpaceInstance() {
        return new DayModelView();
    }

    /**
     * Day date of the primary month (year, zero-based month).
     */
    public static DayModelView newInstance(Context context, int hijriOffset, boolean isHijriPrimary,
                                           int year, int month, int date) {
        DayModelView day = new DayModelView();
        // Year, month and date are read in the calendar chosen by isHijriPrimary, which also makes
        // that calendar the PrimSecCalendar's primary side.
        day.mPrimSecCalendar = new PrimSecCalendar(context,
                new HijriGregCalendar(isHijriPrimary, year, month, date, hijriOffset), isHijriPrimary);
        return day;
    }

    public boolean isSpaceDay() {
        return mPrimSecCalendar == null;
    }

    public PrimSecCalendar getmPrimSecCalendar() {
        return mPrimSecCalendar;
    }

    public int[] getArrEventColors() {
        return mArrEventColors;
    }

    public void setArrEventColors(int[] arrEventColors) {
        mArrEventColors = arrEventColors;
    }

    public int[] getAllDayColors() {
        return mAllDayColors;
    }

    public void setAllDayColors(int[] allDayColors) {
        mAllDayColors = allDayColors;
    }
}
