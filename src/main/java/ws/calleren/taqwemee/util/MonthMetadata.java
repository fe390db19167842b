/*
 * Summarizes one month of the primary calendar for display: its year and month, the secondary
 * calendar's year and month on its first and last day, and today's primary day when today falls in
 * it. newInstance builds a HijriGregCalendar for day 1 of the requested month with the Hijri
 * offset and wraps it in a PrimSecCalendar. That wrapper finds the first and last primary days,
 * and the secondary fields are read from them. The two color fields are not set here and keep
 * their default of 0.
 */
package ws.calleren.taqwemee.util;

import android.content.Context;

import ws.calleren.Hijri.calendar.HijriGregCalendar;

public class MonthMetadata {
    public boolean isHijriPrimary;
    public int pYear;
    public int pMonth;
    public int s1Year;
    public int s1Month;
    public int s2Year;
    public int s2Month;
    public int pTodayDate;
    public int firstMonthColor;
    public int secondMonthColor;

    private MonthMetadata() {
    }

    public static MonthMetadata newInstance(final Context context,
                                            final int hijriOffset,
                                            final boolean isHijriPrimary,
                                            final int year,
                                            final int month){

        final HijriGregCalendar month1Calendar = new HijriGregCalendar(isHijriPrimary, year, month, 1, hijriOffset);
        final PrimSecCalendar month1 = new PrimSecCalendar(context, month1Calendar, isHijriPrimary);
        final PrimSecCalendar firstDay = month1.getFirstDayOfPrim();
        final PrimSecCalendar lastDay = month1.getLastDayOfPrim();

        // Create and fill out MonthMetadata
        final MonthMetadata metadata = new MonthMetadata();
        metadata.pYear = year;
        metadata.pMonth = month;
        metadata.isHijriPrimary = isHijriPrimary;

        // s1 and s2 differ when the primary month spans two secondary months, for example a Hijri
        // month that starts in one Gregorian month and ends in the next.
        metadata.s1Year = firstDay.getSecYear();
        metadata.s1Month = firstDay.getSecMonth();
        metadata.s2Year = lastDay.getSecYear();
        metadata.s2Month = lastDay.getSecMonth();

        // Built with the same offset and primary flag, so its primary year and month are
        // comparable with those of month1.
        final PrimSecCalendar today = new PrimSecCalendar(context, hijriOffset, isHijriPrimary);
        final boolean isTodayInMonth = isSameMonthYear(month1, today);
        // -1 marks that today does not fall in this primary month.
        metadata.pTodayDate = isTodayInMonth ? today.getPrimDate() : -1;

        return metadata;
    }

    private static boolean isSameMonthYear(PrimSecCalendar date1, PrimSecCalendar date2) {
        return date1.getPrimYear() == date2.getPrimYear() &&
                date1.getPrimMonth() == date2.getPrimMonth();
    }
}
