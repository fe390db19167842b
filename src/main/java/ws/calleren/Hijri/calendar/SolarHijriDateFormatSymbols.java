package ws.calleren.Hijri.calendar;

import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Holds the localized Solar Hijri month names, read from a resource bundle.
 */
public class SolarHijriDateFormatSymbols {
	/**
	 * The locale which is used for initializing this
	 * <code>SolarHijriDateFormatSymbols</code> object.
	 */
	Locale locale = null;

	/**
	 * Month strings.
	 * 
	 * @see #getMonths
	 */
	String months[] = null;

	/**
	 * Short month strings.
	 * 
	 * @see #getShortMonths
	 */
	String shortMonths[] = null;

	/**
	 * Construct a SolarHijriDateFormatSymbols object by reading the symbols
	 * from a bundle for the default locale.
	 * 
	 * @exception MissingResourceException
	 *                if the specified bundle cannot be found.
	 */
	public SolarHijriDateFormatSymbols() {
		initializeData(Locale.getDefault());
	}

	/**
	 * Construct a SolarHijriDateFormatSymbols object by reading the symbols
	 * from a bundle for the given locale.
	 * 
	 * @param locale
	 *            the locale
	 * @exception MissingResourceException
	 *                if the specified bundle cannot be found.
	 */
	public SolarHijriDateFormatSymbols(Locale locale) {
		initializeData(locale);
	}

	/**
	 * Returns the <code>SolarHijriDateFormatSymbols</code> object for the
	 * default locale.
	 * 
	 * @return the <code>SolarHijriDateFormatSymbols</code> object for the
	 *         default locale.
	 */
	public final static SolarHijriDateFormatSymbols getInstance() {
		// Nothing is cached; every call builds and loads a new object.
		return new SolarHijriDateFormatSymbols();
	}

	/**
	 * Gets a copy of the month strings. This is the public accessor for
	 * <code>months</code>.
	 * 
	 * @return the month strings.
	 */
	public String[] getMonths() {
		// A copy is returned so callers cannot change this object's array.
		return Arrays.copyOf(months, months.length);
	}

	/**
	 * Gets a copy of the short month strings. This is the public accessor for
	 * <code>shortMonths</code>.
	 * 
	 * @return the short month strings.
	 */
	public String[] getShortMonths() {
		return Arrays.copyOf(shortMonths, shortMonths.length);
	}

	/**
	 * Initializes this object from the locale's resources.
	 * 
	 * @exception MissingResourceException
	 *                if the specified bundle cannot be found.
	 */
	private void initializeData(Locale locale) {
		this.locale = locale;
		// Each construction looks the bundle up again by base name and locale. A missing bundle
		// throws MissingResourceException.
		ResourceBundle bundle = ResourceBundle.getBundle(
				"ws.calleren.hijri.calendar.text.SolarHijriFormatData", locale);

		// Both keys must hold string arrays. getStringArray throws if a key is missing or holds
		// another type.
		months = bundle.getStringArray("MonthNames");
		shortMonths = bundle.getStringArray("MonthAbbreviations");

	}

}
