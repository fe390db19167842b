package ws.calleren.Hijri.calendar;

import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Hijri month names for one locale, loaded once at construction from a resource bundle. Index 0 is
 * Muharram, matching HijriCalendar.MUHARRAM.
 */
public class HijriDateFormatSymbols {

    /**
     * The locale which is used for initializing this HijriDateFormatSymbols object.
     */
    Locale  locale = null;

    /**
     * Hijri month names, starting with Muharram.
     */
    String[] months = null;

    /**
     * Abbreviated Hijri month names, starting with Muharram.
     */
    String[] shortMonths = null;

    /**
     * Creates a HijriDateFormatSymbols object for the default locale.
     */
    public HijriDateFormatSymbols()
    {
        initializeData(Locale.getDefault());
    }

    /**
     * Creates a <code>HijriDateFormatSymbols</code> object for the given locale.
     *
     * @param locale the desired locale
     */
    public HijriDateFormatSymbols(Locale locale)
    {
        initializeData(locale);
    }


    /**
     * Gets a <code>HijriDateFormatSymbols</code> instance for the default locale.
     */
    public static final HijriDateFormatSymbols getInstance() {
        // Builds a new instance on every call; nothing is cached.
        return new HijriDateFormatSymbols();
    }

    /**
     * Gets month strings.
     * @return a copy of the month names, indexed from Muharram.
     */
    public String[] getMonths() {
        // Returns a copy, so callers can change the array without affecting this object.
        return Arrays.copyOf(months, months.length);
    }

    /**
     * Gets short month strings.
     * @return a copy of the abbreviated month names, indexed from Muharram.
     */
    public String[] getShortMonths() {
        return Arrays.copyOf(shortMonths, shortMonths.length);
    }

    private void initializeData(Locale loc)
    {
        this.locale = loc;

        // getBundle throws MissingResourceException when no bundle matches, and getStringArray
        // throws when a key is missing.
        ResourceBundle bundle = ResourceBundle.getBundle("ws.calleren.hijri.calendar.text.HijriFormatData", loc);

        this.months = bundle.getStringArray("MonthNames");
        this.shortMonths = bundle.getStringArray("MonthAbbreviations");

    }
}
