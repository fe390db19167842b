/*
 * Builds and reads back the reminder rows of an editor, where each row holds two spinners over
 * parallel value and label lists. addReminder inflates a row, selects each spinner at the position
 * of the reminder's value in its value list, and adds the row both to the view's container and to
 * the caller's items list. reminderItemsToReminders later walks that same items list and turns
 * each spinner position back into a value through the same value lists. The labels and values
 * passed to both methods must therefore be the same lists in the same order, and items must hold
 * only rows added here.
 */
package ws.calleren.taqwemee.util;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;

import ws.calleren.taqwemee.R;
import ws.calleren.taqwemee.databinding.EditReminderItemBinding;
import ws.calleren.taqwemee.reminder.ReminderEntry;

/**
 * The reminder rows of the event editor.
 */
public class EventUtil {

    /**
     * Copies each int, boxed, into a new list sized to the array; an empty array gives an empty
     * list.
     */
    public static ArrayList<Integer> arrayToIntegerArrayList(int[] array) {
        ArrayList<Integer> list = new ArrayList<>(array.length);
        for (int value : array) {
            list.add(value);
        }
        return list;
    }

    /**
     * Copies each string into a new list sized to the array; an empty array gives an empty list.
     */
    public static ArrayList<String> arrayToStringArrayList(String[] array) {
        ArrayList<String> list = new ArrayList<>(array.length);
        for (String value : array) {
            list.add(value);
        }
        return list;
    }

    /**
     * Adds an edit_reminder_item row for reminder to view's reminder_items_container and to items,
     * unless items already holds maxReminders rows. A value missing from the value lists shows
     * the first entry.
     */
    public static void addReminder(Activity activity, View view, View.OnClickListener removeListener,
                                   ArrayList<LinearLayout> items,
                                   ArrayList<Integer> minutesValues, ArrayList<String> minutesLabels,
                                   ArrayList<Integer> methodValues, ArrayList<String> methodLabels,
                                   ReminderEntry reminder, int maxReminders,
                                   AdapterView.OnItemSelectedListener onItemSelected) {
        // A full list leaves the container and items untouched, so the caller sees no new row.
        if (items.size() >= maxReminders) {
            return;
        }
        LinearLayout container = view.findViewById(R.id.reminder_items_container);
        // Not attached on inflation; the row is attached once, by the addView call below.
        EditReminderItemBinding row = EditReminderItemBinding.inflate(activity.getLayoutInflater(), container, false);
        // indexOf gives -1 for a missing value and Math.max turns that into position 0; for
        // example 7 minutes against values [0, 10, 30] selects the first entry.
        setupSpinner(activity, row.reminderMinutesValue, minutesLabels,
                Math.max(0, minutesValues.indexOf(reminder.getMinutes())), onItemSelected);
        setupSpinner(activity, row.reminderMethodValue, methodLabels,
                Math.max(0, methodValues.indexOf(reminder.getMethod())), onItemSelected);
        row.btnRemoveReminder.setOnClickListener(removeListener);
        container.addView(row.getRoot());
        // items must stay in step with the container, because reminderItemsToReminders reads rows
        // only from items.
        items.add(row.getRoot());
    }

    /**
     * Reads each row's spinner positions back as values.
     */
    public static ArrayList<ReminderEntry> reminderItemsToReminders(ArrayList<LinearLayout> items,
                                                                    ArrayList<Integer> minutesValues,
                                                                    ArrayList<Integer> methodValues) {
        ArrayList<ReminderEntry> reminders = new ArrayList<>(items.size());
        for (LinearLayout item : items) {
            // bind looks up the child views of a row that is already inflated.
            EditReminderItemBinding row = EditReminderItemBinding.bind(item);
            // The selected position indexes the value list, so a value list shorter than its label
            // list makes get throw.
            reminders.add(ReminderEntry.valueOf(
                    minutesValues.get(row.reminderMinutesValue.getSelectedItemPosition()),
                    methodValues.get(row.reminderMethodValue.getSelectedItemPosition())));
        }
        return reminders;
    }

    private static void setupSpinner(Activity activity, Spinner spinner, ArrayList<String> labels, int position,
                                     AdapterView.OnItemSelectedListener onItemSelected) {
        // The closed spinner uses the app's item layout; the open dropdown uses the platform's
        // layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_dropdown_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(position);
        // A null listener is allowed and is simply not set.
        if (onItemSelected != null) {
            spinner.setOnItemSelectedListener(onItemSelected);
        }
    }
}
