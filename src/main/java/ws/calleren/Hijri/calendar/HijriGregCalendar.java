/*
 * Pairs an ICU GregorianCalendar with a MyIslamicCalendar meant to hold the same instant, sending
 * Hijri calls to hcal and Gregorian calls to gcal. After each change, syncGregorian or syncHijri
 * copies the changed side's zone and millisecond time to the other and turns off its leniency.
 * mHijriOffset goes into every MyIslamicCalendar this class builds. Passing a locale to a sync
 * method replaces the target calendar with a new one in that locale, while null reuses the
 * existing object, so null is valid only once that object exists.
 */
package ws.calleren.Hijri.calendar;

import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import java.util.Date;
import java.util.Locale;

import ws.calleren.taqwemee.util.MyIslamicCalendar;

public class HijriGregCalendar implements Cloneable {

    /**
     * These equal the standard Calendar field numbers for YEAR, MONTH and DATE, not
     * HijriCalendar's 18, 19 and 22, because getHijri forwards them unchanged to hcal.
     */
    public static final int HIJRI_YEAR = 1;
    public static final int HIJRI_MONTH = 2;
    public static final int HIJRI_DATE = 5;
    private GregorianCalendar gcal;
    private MyIslamicCalendar hcal;
    private int mHijriOffset;

    public static HijriGregCalendar copy(HijriGregCalendar hgCal){
        // Carries over only the zone, offset and instant; the copy starts in the default format
        // locale, and setTimeInMillisGregorian then re-derives its Hijri side.
        HijriGregCalendar clone = new HijriGregCalendar(hgCal.getTimeZoneGregorian(), hgCal.getHijriOffset());
        clone.setTimeInMillisGregorian(hgCal.getTimeInMillis());
        return clone;
    }

    public static boolean isSameDay(HijriGregCalendar myHCal, HijriGregCalendar tempHCal) {
        // Each calendar reports these Gregorian fields in its own zone.
        return myHCal.getGregorian(GregorianCalendar.DAY_OF_YEAR) == tempHCal.getGregorian(GregorianCalendar.DAY_OF_YEAR) &&
                myHCal.getGregorian(GregorianCalendar.MONTH) == tempHCal.getGregorian(GregorianCalendar.MONTH) &&
                myHCal.getGregorian(GregorianCalendar.YEAR) == tempHCal.getGregorian(GregorianCalendar.YEAR);
    }

    public HijriGregCalendar copy(){
        return copy(this);
    }

    public HijriGregCalendar(int hijri_offset){
        mHijriOffset = hijri_offset;
        // hcal is built first. syncGregorian with a non-null locale then creates gcal, so this
        // constructor needs no gcal of its own.
        hcal = new MyIslamicCalendar(hijri_offset);
        syncGregorian(ULocale.getDefault(ULocale.Category.FORMAT));
    }

    public HijriGregCalendar(TimeZone timeZone, int hijri_offset) {
        mHijriOffset = hijri_offset;
        hcal = new MyIslamicCalendar(timeZone, hijri_offset);
        syncGregorian(ULocale.getDefault(ULocale.Category.FORMAT));
    }

    public HijriGregCalendar(Locale aLocale, int hijri_offset) {
        mHijriOffset = hijri_offset;
        hcal = new MyIslamicCalendar(aLocale, hijri_offset);
        gcal = new GregorianCalendar(aLocale);
        syncGregorian(ULocale.forLocale(aLocale));
    }

    public HijriGregCalendar(ULocale uLocale, int hijri_offset) {
        mHijriOffset = hijri_offset;
        hcal = new MyIslamicCalendar(uLocale, hijri_offset);
        syncGregorian(uLocale);
    }

    public HijriGregCalendar(TimeZone timeZone, Locale aLocale, int hijri_offset) {
        mHijriOffset = hijri_offset;
        hcal = new MyIslamicCalendar(timeZone, aLocale, hijri_offset);
        syncGregorian(ULocale.forLocale(aLocale));
    }

    public HijriGregCalendar(TimeZone timeZone, ULocale uLocale, int hijri_offset) {
        mHijriOffset = hijri_offset;
        hcal = new MyIslamicCalendar(timeZone, uLocale, hijri_offset);
        // gcal is built here with the caller's locale, so syncGregorian gets null and keeps it,
        // copying only hcal's zone and time.
        gcal = new GregorianCalendar(timeZone, uLocale);
        syncGregorian(null);
    }

    public HijriGregCalendar(Date date, int hijri_offset) {
        mHijriOffset = hijri_offset;
        hcal = new MyIslamicCalendar(date, hijri_offset);
        gcal = new GregorianCalendar();
        gcal.setTimeInMillis(date.getTime());
        syncGregorian(ULocale.getDefault(ULocale.Category.FORMAT));
    }


    public HijriGregCalendar(boolean calendar_is_hijri, int year, int month, int date, int hijri_offset) {
        mHijriOffset = hijri_offset;
        // calendar_is_hijri chooses which calendar takes year, month and date, and the other is
        // derived from it. In the Gregorian case gcal uses the default zone, which syncHijri
        // copies to the new hcal.
        if (calendar_is_hijri) {
            hcal = new MyIslamicCalendar(year, month, date, hijri_offset);
            syncGregorian(ULocale.getDefault(ULocale.Category.FORMAT));
        } else {
            gcal = new GregorianCalendar(year, month, date);
            syncHijri(ULocale.getDefault(ULocale.Category.FORMAT));
        }
    }

    public HijriGregCalendar(long timeToSet, int hijri_offset) {
        mHijriOffset = hijri_offset;
        hcal = new MyIslamicCalendar(timeToSet, hijri_offset);
        syncGregorian(ULocale.getDefault(ULocale.Category.FORMAT));
    }

    public HijriGregCalendar(MyIslamicCalendar hCal){
        mHijriOffset = hCal.getHijriOffset();
        this.hcal = hCal.copy();
        syncGregorian(ULocale.getDefault(ULocale.Category.FORMAT));
    }

    public HijriGregCalendar(GregorianCalendar gCal, int hijri_offset){
        mHijriOffset = hijri_offset;
        // Only gCal's zone and instant are taken; gcal otherwise starts with default settings.
        gcal = new GregorianCalendar(gCal.getTimeZone());
        gcal.setTimeInMillis(gCal.getTimeInMillis());
        syncHijri(ULocale.getDefault(ULocale.Category.FORMAT));
    }

    /**
     * @return the Hijri day offset used by this calendar
     */
    public int getHijriOffset() {
        return mHijriOffset;
    }

    public void addHijri(int field, int amount) {
        hcal.add(field, amount);
        // Passing null keeps gcal and its locale; gcal only takes hcal's new zone and time.
        syncGregorian(null);
    }


    public void setHijri(int field, int value) {
        hcal.set(field, value);
        syncGregorian(null);
    }

    public void setHijri(int year, int month, int date) {
        hcal.set(GregorianCalendar.YEAR, year);
        hcal.set(GregorianCalendar.MONTH, month);
        hcal.set(GregorianCalendar.DATE, date);
        syncGregorian(null);
    }

    public void setHijri(int year, int month, int date, int hourOfDay, int minute) {
        hcal.set(year, month, date, hourOfDay, minute);
        syncGregorian(null);
    }

    public void setHijri(int year, int month, int date, int hourOfDay, int minute, int second) {
        hcal.set(year, month, date, hourOfDay, minute, second);
        syncGregorian(null);
    }

    public void addGregorian(int field, int amount) {
        gcal.add(field, amount);
        syncHijri(null);
    }

    /**
     * Once syncGregorian has made gcal non-lenient, an out-of-range value such as DATE 32 makes
     * getTimeInMillis in syncHijri throw instead of rolling over.
     */
    public void setGregorian(int field, int value) {
        gcal.set(field, value);
        syncHijri(null);
    }

    public void setGregorian(int year, int month, int date) {
        gcal.set(year, month, date);
        syncHijri(null);
    }

    public void setGregorian(int year, int month, int date, int hourOfDay, int minute) {
        gcal.set(year, month, date, hourOfDay, minute);
        syncHijri(null);
    }

    public void setGregorian(int year, int month, int date, int hourOfDay, int minute, int second) {
        gcal.set(year, month, date, hourOfDay, minute, second);
        syncHijri(null);
    }

    public void setTimeInMillisGregorian(long timeToSet) {
        // The instant goes to gcal first, and hcal then follows with the same zone and time.
        gcal.setTimeInMillis(timeToSet);
        syncHijri(null);
    }
    public int getHijri(int field){
        return hcal.get(field);
    }

    public int getGregorian(int field){
        return gcal.get(field);
    }

    public Date getTimeGregorian(){
        return gcal.getTime();
    }

    public TimeZone getTimeZoneGregorian(){
        return gcal.getTimeZone();
    }

    public int getHijriActualMaximum(int field){
        return hcal.getActualMaximum(field);
    }

    public long getTimeInMillis() {
        // Reads gcal, which holds the same instant as hcal after each sync.
        return gcal.getTimeInMillis();
    }

    public void setLastDateOfHijri() {
        hcal.setToLastHijriDayOfTheCurrentMonth();
        syncGregorian(null);
    }

    private void syncGregorian(ULocale uLocale) {
        // A non-null uLocale discards gcal and builds a new calendar in that locale. Either way,
        // gcal becomes non-lenient and takes hcal's zone and instant.
        if (uLocale != null) gcal = new GregorianCalendar(uLocale);
        gcal.setLenient(false);
        gcal.setTimeZone(hcal.getAndroidTimeZone());
        gcal.setTimeInMillis(hcal.getTimeInMillis());
    }


    private void syncHijri(ULocale uLocale) {
        // Mirrors syncGregorian: a new hcal gets mHijriOffset explicitly, and a kept one has the
        // same offset re-applied before it takes gcal's zone and instant.
        if (uLocale != null) {
            hcal = new MyIslamicCalendar(uLocale, mHijriOffset);
        } else {
            hcal.setHijriOffset(mHijriOffset);
        }

        hcal.setLenient(false);
        hcal.setTimeZone(gcal.getTimeZone());
        hcal.setTimeInMillis(gcal.getTimeInMillis());
    }

}
