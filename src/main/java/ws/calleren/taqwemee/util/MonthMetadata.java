package ws.calleren.taqwemee.util;

import android.content.Context;

import ws.calleren.Hijri.calendar.HijriGregCalendar;

/**
 * Summarizes one primary-calendar month: which secondary months it spans and, if it contains the
 * given time, that day's primary date.
 */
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
                                            final int mediumSelectedTime,
                                            final boolean isHijriPrimary,
                                            final int todayYear,
                                            final int todayMonth){

        // Day 1 of the requested primary month anchors the first-day and last-day lookups.
        final HijriGregCalendar todayHijriGregCalendar = new HijriGregCalendar(isHijriPrimary, todayYear, todayMonth, 1, mediumSelectedTime);
        final PrimSecCalendar todayPrim = new PrimSecCalendar(context, todayHijriGregCalendar, isHijriPrimary);
        final PrimSecCalendar firstDay = todayPrim.getFirstDayOfPrim();
        final PrimSecCalendar lastDay = todayPrim.getLastDayOfPrim();

        // Create and fill out MonthMetadata
        final MonthMetadata metadata = new MonthMetadata();
        metadata.pYear = todayYear;
        metadata.pMonth = todayMonth;
        metadata.isHijriPrimary = isHijriPrimary;

        // s1 is the secondary month of the first day and s2 that of the last day. They are equal
        // when the whole primary month lies within one secondary month.
        metadata.s1Year = firstDay.getSecYear();
        metadata.s1Month = firstDay.getSecMonth();
        metadata.s2Year = lastDay.getSecYear();
        metadata.s2Month = lastDay.getSecMonth();

        final PrimSecCalendar today = new PrimSecCalendar(context, mediumSelectedTime, isHijriPrimary);
        final boolean isTodayToday = isSameMonthYear(todayPrim, today);
        // -1 marks that the time passed in does not fall in this primary month.
        metadata.pTodayDate = isTodayToday ? today.getPrimDate() : -1;

        return metadata;
    }

    private static boolean isSameMonthYear(PrimSecCalendar date1, PrimSecCalendar date2) {
        return date1.getPrimYear() == date2.getPrimYear() &&
                date1.getPrimMonth() == date2.getPrimMonth();
    }
}
