/*
 * Value type that pairs a reminder's lead time in minutes with a delivery method from
 * CalendarContract.Reminders, and instances are created only through the valueOf factories.
 * Equality and hashing treat METHOD_DEFAULT and METHOD_ALERT as the same method. compareTo puts
 * larger minute counts first and then smaller method values. The setters change the same fields
 * that equals and hashCode read.
 */
package ws.calleren.taqwemee.reminder;

import android.provider.CalendarContract.Reminders;

import java.io.Serializable;

public class ReminderEntry implements Comparable<ReminderEntry>, Serializable {
	private int mMinutes;
	private int mMethod;

	private ReminderEntry(int minutes, int method) {
		mMinutes = minutes;
		mMethod = method;
	}

	public static ReminderEntry valueOf(int minutes, int method) {
		return new ReminderEntry(minutes, method);
	}

	/**
	 * The single-argument form defaults the method to METHOD_DEFAULT.
	 */
	public static ReminderEntry valueOf(int minutes) {
		return valueOf(minutes, Reminders.METHOD_DEFAULT);
	}

	/**
	 * If methods are less than 10 this works fine. METHOD_DEFAULT and METHOD_ALERT hash alike, as
	 * equals takes them as equal.
	 */
	@Override
	public int hashCode() {
		return 10 * mMinutes + (mMethod == Reminders.METHOD_ALERT ? Reminders.METHOD_DEFAULT : mMethod);
	}

	/**
	 * METHOD_DEFAULT and METHOD_ALERT are treated as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (!(o instanceof ReminderEntry))
			return false;

		ReminderEntry re = (ReminderEntry) o;

		return re.mMinutes == mMinutes
				&& (re.mMethod == mMethod
						|| (re.mMethod == Reminders.METHOD_DEFAULT
								&& mMethod == Reminders.METHOD_ALERT) || (re.mMethod == Reminders.METHOD_ALERT
						&& mMethod == Reminders.METHOD_DEFAULT));
	}

	@Override
	public String toString() {
		return "ReminderEntry" + " min=" + mMinutes + " meth=" + mMethod;
	}

	@Override
	public int compareTo(ReminderEntry re) {
		if (re.mMinutes != mMinutes) {
			// The subtraction is reversed, so entries sort by descending minutes. Comparing 30
			// against 10 gives 10 - 30 = -20, which puts the 30-minute entry first.
			return re.mMinutes - mMinutes;
		}
		if (re.mMethod != mMethod) {
			// Compares raw method values, so DEFAULT and ALERT entries with equal minutes do not
			// compare as 0 here, even though equals calls them equal.
			return mMethod - re.mMethod;
		}
		return 0;
	}

	public int getMinutes() {
		return mMinutes;
	}

	public int getMethod() {
		return mMethod;
	}

	public void setMinutes(int minutes) {
		mMinutes = minutes;
	}

	public void setMethod(int method) {
		mMethod = method;
	}
}
