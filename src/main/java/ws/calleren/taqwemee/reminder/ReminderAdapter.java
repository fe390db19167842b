/*
 * Adapts a list of ReminderEntry values for display and loads two integer arrays from resources
 * when it is built, so that a reminder's minutes and method can each be mapped to a position in
 * those arrays. The two lookup helpers scan the arrays from the start, and ViewHolder groups the
 * remove button and the two spinners of a row.
 */
package ws.calleren.taqwemee.reminder;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;

import java.util.List;

import ws.calleren.taqwemee.R;

public class ReminderAdapter extends ArrayAdapter<ReminderEntry> {
	Context context;
	int resource;
	int[] mReminderMinutesValues;
	int[] mReminderMethodsValues;

	public ReminderAdapter(Context context, int resource,
			List<ReminderEntry> objects) {
		super(context, resource, objects);
		this.context = context;
		this.resource = resource;
		mReminderMinutesValues = context.getResources().getIntArray(
				R.array.reminder_minutes_values);
		mReminderMethodsValues = context.getResources().getIntArray(
				R.array.reminder_methods_values);
	}

	/**
	 * Returns the first matching position. For example, with values {0, 10, 30} a value of 30
	 * gives 2, while 15 is not found and gives position 1.
	 */
	private int getMinuteIndexByMinutes(int minutes) {
		for (int i = 0; i < mReminderMinutesValues.length; i++) {
			if (mReminderMinutesValues[i] == minutes)
				return i;
		}
		// Fallback index when the value is not listed
		return 1;
	}

	private int getMethodIndexByMethod(int method) {
		for (int i = 0; i < mReminderMethodsValues.length; i++) {
			if (mReminderMethodsValues[i] == method)
				return i;
		}
		// Fallback index when the value is not listed
		return 1;
	}

	static class ViewHolder {
		protected ImageButton btnRemoveReminder;
		protected Spinner spnReminderMinute;
		protected Spinner spnReminderMethod;
	}
}
