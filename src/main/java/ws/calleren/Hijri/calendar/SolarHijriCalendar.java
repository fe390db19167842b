package ws.calleren.Hijri.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * An extended SolarHijri Calendar based on {@link GregorianCalendar}.
 */
public class SolarHijriCalendar extends GregorianCalendar {

	private static final long serialVersionUID = 1L;

	/**
	 * hFields keeps the Hijri year, 0-based month and day at the HIJRI_*_INDEX slots, and every
	 * path that moves the instant refreshes it. It has no initializer, so a value stored while the
	 * superclass constructor runs is not reset afterwards.
	 */
	protected int[] hFields;

	private static final int HIJRI_ERA = 17; // past Calendar.ZONE_OFFSET (15) and DST_OFFSET (16)

	/**
	 * get and set answer field numbers at or above HIJRI_ERA from hFields, never from
	 * GregorianCalendar. A public constant minus HIJRI_ERA gives its slot, e.g. HIJRI_DATE 22 - 17
	 * = 5.
	 */
	public static final int HIJRI_OFFSET = HIJRI_ERA;
	public static final int HIJRI_YEAR = HIJRI_ERA + 1;
	public static final int HIJRI_MONTH = HIJRI_ERA + 2;
	public static final int HIJRI_DATE = HIJRI_ERA + 5;

	/**
	 * Indices of the Hijri fields inside hFields.
	 */
	private static final int HIJRI_ERA_INDEX = 0;
	private static final int HIJRI_YEAR_INDEX = 1;
	private static final int HIJRI_MONTH_INDEX = 2;
	private static final int HIJRI_WEEK_OF_YEAR_INDEX = 3;
	private static final int HIJRI_WEEK_OF_MONTH_INDEX = 4;
	private static final int HIJRI_DATE_INDEX = 5;
	private static final int HIJRI_FIELD_COUNT = 10;

	private static final int HIJRI_WEEK_OF_YEAR = 20;
	private static final int HIJRI_WEEK_OF_MONTH = 21;

	private static final int HIJRI_EPOCH_YEAR = 1360;

	/// Zodics

	/// Mizan -- 0
	public static final int MIZAN = 0;
	/// Aqrab -- 1
	public static final int AQRAB = 1;
	/// Qaws -- 2
	public static final int QAWS = 2;
	/// Jadi -- 3
	public static final int JADI = 3;
	/// Dalw -- 4
	public static final int DALW = 4;
	/// Hut -- 5
	public static final int HUT = 5;
	/// Hamal -- 6
	public static final int HAMAL = 6;
	/// Thaur -- 7
	public static final int THAUR = 7;
	/// Jawza -- 8
	public static final int JAWZA = 8;
	/// Saratan -- 9
	public static final int SARATAN = 9;
	/// Asad -- 10
	public static final int ASAD = 10;
	/// Sonbola -- 11
	public static final int SONBOLA = 11;

	/**
	 * Construct a SolarHijriCalendar with the current time in the default time
	 * zone with the default locale.
	 *
	 */
	public SolarHijriCalendar() {
		super();
		// SolarHijriUtil date arrays hold the Hijri day, month and year at 0, 1 and 2. The month
		// there is 1-based, so 1 is subtracted to store it 0-based like Calendar.MONTH.
		long[] dateArray = SolarHijriUtil.gregorianToHijri(get(YEAR),
				get(MONTH) + 1, get(DAY_OF_MONTH));

		hFields = new int[HIJRI_FIELD_COUNT];
		hFields[HIJRI_YEAR_INDEX] = (int) dateArray[2];
		hFields[HIJRI_MONTH_INDEX] = (int) dateArray[1] - 1;
		hFields[HIJRI_DATE_INDEX] = (int) dateArray[0];
	}

	/**
	 * Constructs a SolarHijriCalendar with the given date set in the default
	 * time zone with the default locale.
	 *
	 * @param date
	 *            the time in milliseconds to which the new calendar is to be
	 *            set
	 */
	public SolarHijriCalendar(long date) {
		super();

		hFields = new int[HIJRI_FIELD_COUNT];
		setTimeInMillis(date);

	}

	public SolarHijriCalendar(int year, int month, int dayOfMonth) {
		this(year, month, dayOfMonth, 0, 0);
	}

	/**
	 * Constructs a SolarHijriCalendar with the given Hijri date and time set
	 * for the default time zone with the default locale.
	 *
	 * @param year
	 *            the Hijri year.
	 * @param month
	 *            the Hijri month, 0-based.
	 * @param dayOfMonth
	 *            the Hijri day of the month.
	 * @param hourOfDay
	 *            the value used to set the HOUR_OF_DAY calendar field in the
	 *            calendar.
	 * @param minute
	 *            the value used to set the MINUTE calendar field in the
	 *            calendar.
	 * @see GregorianCalendar#GregorianCalendar(int, int, int, int, int, int)
	 */
	public SolarHijriCalendar(int year, int month, int dayOfMonth,
			int hourOfDay, int minute) {
		super();
		hFields = new int[HIJRI_FIELD_COUNT];

		// The month goes to the util 1-based. If the year is not positive, the month is outside
		// 0..11 or the day is outside 1..31, the util returns null and the first read of dateArray
		// throws NullPointerException.
		long[] dateArray = SolarHijriUtil.hijriToGregorian(year, month + 1,
				dayOfMonth);

		// Clearing drops the current time that super() set, so seconds and milliseconds end up
		// zero.
		super.clear();

		set(YEAR, (int) dateArray[5]);
		set(MONTH, (int) dateArray[4] - 1);
		set(DAY_OF_MONTH, (int) dateArray[3]);
		set(Calendar.HOUR_OF_DAY, hourOfDay);
		set(MINUTE, minute);

		// These are assigned last so that the requested Hijri values win over what the set calls
		// above derived along the way.
		hFields[HIJRI_YEAR_INDEX] = (int) dateArray[2];
		hFields[HIJRI_MONTH_INDEX] = (int) dateArray[1] - 1;
		hFields[HIJRI_DATE_INDEX] = (int) dateArray[0];
	}

	public SolarHijriCalendar(Calendar cal) {
		super();
		// Only the instant is copied. Fields are computed in this calendar's default time zone,
		// not in the zone of cal.
		this.setTime(cal.getTime());
		hFields = new int[HIJRI_FIELD_COUNT];

		long[] dateArray = SolarHijriUtil.gregorianToHijri(get(YEAR),
				get(MONTH) + 1, get(DAY_OF_MONTH));

		hFields[HIJRI_YEAR_INDEX] = (int) dateArray[2];
		hFields[HIJRI_MONTH_INDEX] = (int) dateArray[1] - 1;
		hFields[HIJRI_DATE_INDEX] = (int) dateArray[0];
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int get(int field) {
		int result = 0;
		if (field >= HIJRI_ERA) {
			// Subtracting HIJRI_ERA turns the public field number into an hFields slot, e.g.
			// HIJRI_MONTH 19 becomes 2.
			switch (field - HIJRI_ERA) {
			case HIJRI_YEAR_INDEX:
				result = hFields[HIJRI_YEAR_INDEX];
				break;
			case HIJRI_MONTH_INDEX:
				result = hFields[HIJRI_MONTH_INDEX];
				break;
			case HIJRI_DATE_INDEX:
				result = hFields[HIJRI_DATE_INDEX];
				break;
			default:
				result = hFields[field - HIJRI_ERA];
				break;
			}
		} else {
			result = super.get(field);
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void set(int field, int value) {
		if (field >= HIJRI_ERA) {
			// A Hijri setter rebuilds the date from the new value plus the other two stored Hijri
			// fields.
			complete();
			long[] dateArray;

			switch (field) {
			case HIJRI_YEAR:
				dateArray = SolarHijriUtil.hijriToGregorian(value,
						hFields[HIJRI_MONTH_INDEX] + 1,
						hFields[HIJRI_DATE_INDEX]);
				break;

			case HIJRI_MONTH:
				dateArray = SolarHijriUtil.hijriToGregorian(
						hFields[HIJRI_YEAR_INDEX], value + 1,
						hFields[HIJRI_DATE_INDEX]);
				break;

			case HIJRI_DATE:
				dateArray = SolarHijriUtil.hijriToGregorian(
						hFields[HIJRI_YEAR_INDEX],
						hFields[HIJRI_MONTH_INDEX] + 1, value);
				break;

			default:
				// Other field numbers at or above HIJRI_ERA are ignored.
				return;
			}

			// Index 8 is UTC midnight of the target day; the calendar moves to 00:00 of that date in
			// its own zone, so the time of day is not kept. setTimeInMillis also refreshes hFields.
			// Out-of-range values make the conversion return null, and its read below then throws.
			setTimeInMillis(HijriUtil.toLocalMidnight(getTimeZone(), dateArray[8]));
		} else {
			super.set(field, value);
			// A copy recomputes, so a lenient value such as day 32 is normalised before the Hijri
			// fields are derived from it, while this calendar's fields stay pending for add to pin.
			Calendar day = (Calendar) clone();
			long[] dateArray = SolarHijriUtil.gregorianToHijri(day.get(YEAR),
					day.get(MONTH) + 1, day.get(DAY_OF_MONTH));
			hFields[HIJRI_YEAR_INDEX] = (int) dateArray[2];
			hFields[HIJRI_MONTH_INDEX] = (int) dateArray[1] - 1;
			hFields[HIJRI_DATE_INDEX] = (int) dateArray[0];
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void add(int field, int value) {
		long[] dateArray;
		super.add(field, value);

		// This is the same Hijri resync as after a Gregorian set.
		dateArray = SolarHijriUtil.gregorianToHijri(get(YEAR), get(MONTH) + 1,
				get(DAY_OF_MONTH));
		hFields[HIJRI_YEAR_INDEX] = (int) dateArray[2];
		hFields[HIJRI_MONTH_INDEX] = (int) dateArray[1] - 1;
		hFields[HIJRI_DATE_INDEX] = (int) dateArray[0];

	}

	@Override
	public void setTimeInMillis(long millis) {
		super.setTimeInMillis(millis);
		// The superclass constructor can reach this override before the subclass constructor body
		// runs, while hFields is still null.
		if (hFields == null)
			hFields = new int[HIJRI_FIELD_COUNT];

		long[] dateArray = SolarHijriUtil.gregorianToHijri(get(YEAR),
				get(MONTH) + 1, get(DAY_OF_MONTH));

		hFields[HIJRI_YEAR_INDEX] = (int) dateArray[2];
		hFields[HIJRI_MONTH_INDEX] = (int) dateArray[1] - 1;
		hFields[HIJRI_DATE_INDEX] = (int) dateArray[0];
	}

	public SolarHijriCalendar getFirstHijriDayOfTheCurrentMonth() {
		// The current Gregorian date is passed with isHijri false. The result holds the Hijri
		// year, month and day at 2, 1 and 0, and the new calendar starts at 00:00.
		long[] dateArray = SolarHijriUtil.getFirstDayOfTheMonth(get(YEAR),
				get(MONTH) + 1, get(DAY_OF_MONTH), false);

		return new SolarHijriCalendar((int) dateArray[2],
				(int) dateArray[1] - 1, (int) dateArray[0]);
	}

	public SolarHijriCalendar getLastHijriDayOfTheCurrentMonth() {
		long[] dateArray = SolarHijriUtil.getLastDayOfTheMonth(get(YEAR),
				get(MONTH) + 1, get(DAY_OF_MONTH), false);

		return new SolarHijriCalendar((int) dateArray[2],
				(int) dateArray[1] - 1, (int) dateArray[0]);
	}

	public SolarHijriCalendar getFirstHijriDayOfTheNextMonth() {
		long[] dateArray = SolarHijriUtil.getFirstDayOfTheNextMonth(get(YEAR),
				get(MONTH) + 1, get(DAY_OF_MONTH), false);

		return new SolarHijriCalendar((int) dateArray[2],
				(int) dateArray[1] - 1, (int) dateArray[0]);
	}

	public SolarHijriCalendar getLastHijriDayOfThePreviousMonth() {
		long[] dateArray = SolarHijriUtil.getLastDayOfThePreviousMonth(
				get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH), false);

		return new SolarHijriCalendar((int) dateArray[2],
				(int) dateArray[1] - 1, (int) dateArray[0]);
	}

	public int getJulianDay() {
		// This is the Julian day of the local date, shifted by the default zone's raw offset only.
		long[] dateArray = SolarHijriUtil
				.unixtimeToDayWithTime(this.getTimeInMillis());
		return (int) dateArray[7];
	}

	/**
	 * Whether two calendars are in the same Hijri day. Returns true if the
	 * given SolarHijriCalendar is in the same Hijri day as the other one.
	 * 
	 * @param day1
	 *            the first calendar
	 * @param day2
	 *            the second calendar
	 * @return true if both share the Hijri year, month and day
	 */
	public static boolean isSameHijriDay(SolarHijriCalendar day1,
			SolarHijriCalendar day2) {
		// Only the Hijri date is compared; time of day and zone are ignored.
		return (day1.get(HIJRI_YEAR) == day2.get(HIJRI_YEAR)
				&& day1.get(HIJRI_MONTH) == day2.get(HIJRI_MONTH) && day1
				.get(HIJRI_DATE) == day2.get(HIJRI_DATE));
	}

	@Override
	public String getDisplayName(int field, int style, Locale locale) {
		String[] strings;
		if (field >= HIJRI_ERA) {
			// hijri month name
			if (field == HIJRI_MONTH
					&& (strings = getFieldStrings(field, style,
							new SolarHijriDateFormatSymbols(locale))) != null) {
				// The stored 0-based month indexes the name array directly. An index past the
				// array falls back to the superclass.
				int fieldIndex = get(field);
				if (fieldIndex < strings.length)
					return strings[fieldIndex];
			}
		}
		return super.getDisplayName(field, style, locale);
	}

	@Override
	public Map<String, Integer> getDisplayNames(int field, int style,
			Locale locale) {

		if (field == HIJRI_MONTH) {
			// ALL_STYLES merges the short and long names. A name
			// present in both keeps the long map's index.
			if (style == ALL_STYLES) {
				Map<String, Integer> shortStringMap = getDisplayNamesImpl(field,
						SHORT, locale);
				Map<String, Integer> longStringMap = getDisplayNamesImpl(field,
						LONG, locale);
				if (shortStringMap != null) {
					if (longStringMap != null) {
						shortStringMap.putAll(longStringMap);
					}
					return shortStringMap;
				} else {
					return longStringMap;
				}
			} else {
				return getDisplayNamesImpl(field, style, locale);
			}
		}
		return super.getDisplayNames(field, style, locale);
	}

	private Map<String, Integer> getDisplayNamesImpl(int field, int style,
			Locale locale) {
		String[] strings = getFieldStrings(field, style,
				new SolarHijriDateFormatSymbols(locale));
		if (strings != null) {
			Map<String, Integer> names = new HashMap<String, Integer>();

			for (int i = 0; i < strings.length; i++) {
				// Empty names are skipped. If two months share a name, the later index is kept.
				if (strings[i].length() != 0) {
					names.put(strings[i], i);
				}
			}
			return names;
		}
		return null;
	}

	private String[] getFieldStrings(int field, int style,
			SolarHijriDateFormatSymbols symbols) {
		if (field == HIJRI_MONTH) {
			// Only SHORT and LONG are mapped; any other style yields null.
			if (SolarHijriCalendar.SHORT == style) {
				return symbols.getShortMonths();
			} else if (SolarHijriCalendar.LONG == style) {
				return symbols.getMonths();
			}
		}
		return null;
	}

	@Override
	public String toString() {

		SimpleDateFormat gregorianSdf = new SimpleDateFormat(
				"dd/MM/yyyy HH:mm aaa");
		gregorianSdf.setTimeZone(getTimeZone());

		// The month is printed 1-based, so stored month 6 prints as 7. The Gregorian part uses the
		// calendar's zone.
		return String.format("%d/%d/%dH - %s", new Object[] {
				hFields[HIJRI_YEAR_INDEX], hFields[HIJRI_MONTH_INDEX] + 1,
				hFields[HIJRI_DATE_INDEX],
				gregorianSdf.format(super.getTime()) });
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof SolarHijriCalendar))
			return false;
		// Equality needs both the superclass state and the three Hijri fields to match.
		return super.equals(object)
				&& (get(HIJRI_YEAR) == ((SolarHijriCalendar) object)
						.get(SolarHijriCalendar.HIJRI_YEAR))
				&& (get(HIJRI_MONTH) == ((SolarHijriCalendar) object)
						.get(SolarHijriCalendar.HIJRI_MONTH))
				&& (get(HIJRI_DATE) == ((SolarHijriCalendar) object)
						.get(SolarHijriCalendar.HIJRI_DATE));
	}

	@Override
	public int hashCode() {
		// Equal calendars have equal superclass hashes, so XOR with a constant keeps hashCode
		// consistent with equals.
		return super.hashCode() ^ HIJRI_EPOCH_YEAR;
	}
}
