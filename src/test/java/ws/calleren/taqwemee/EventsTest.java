/*
 * Checks the events list screen and the main month grid against fixed events in two calendars.
 * setUp inserts four events around 1 Ramadan 1445, among them one that crosses midnight into that
 * day and one all-day event stored at UTC midnight. list() opens the list at noon of a day of the
 * fixture month, and titles and row read rows by calling the adapter's getView directly. The
 * calendar filter is worked through the menu dialog with calendarsDialog and choose, while
 * ramadanCellColors starts the main screen, jumps to month "1445-8" and reads each cell's event
 * colours once loaded.
 */
package ws.calleren.taqwemee;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

import ws.calleren.taqwemee.databinding.Day4Binding;
import ws.calleren.taqwemee.databinding.EventAdapterBinding;
import ws.calleren.taqwemee.fragments.FragmentsMainActivity;
import ws.calleren.taqwemee.fragments.month.view.MonthViewFragmentsHolder;
import ws.calleren.taqwemee.util.TaqwemeeSettings;

/**
 * Two calendars around 1 Ramadan 1445 (11 March 2024): Work has a timed event that day and a
 * night trip from the day before; Family has an all-day event that day and an event three days
 * later.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Colour ints compared verbatim in grid assertions; TRIP is an event colour, while WORK and
     * FAMILY are calendar colours.
     */
    private static final int WORK = 0xFF3949AB;
    private static final int FAMILY = 0xFF43A047;
    private static final int TRIP = 0xFFE53935;

    @Before
    public void setUp() {
        Fixtures.provider();
        long work = Fixtures.addCalendar("work@example.org", "Work", WORK);
        long family = Fixtures.addCalendar("family@example.org", "Family", FAMILY);
        // Standup has event colour 0, so its cell shows the Work calendar colour, while Trip's own
        // TRIP colour wins over WORK.
        Fixtures.addEvent(work, "Standup", local(11, 10), local(11, 10) + Fixtures.HOUR / 2, false, 0);
        // Trip runs from 20:00 on day 10 to 09:00 on day 11, so it is listed on both days but
        // colours no cell after 1 Ramadan.
        Fixtures.addEvent(work, "Trip", local(10, 20), local(11, 9), false, TRIP);
        // The all-day event starts at UTC midnight and lasts one DAY, and it must be listed on day
        // 11 alone, not on day 10 or 12.
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(2024, Calendar.MARCH, 11);
        Fixtures.addEvent(family, "Holiday", utc.getTimeInMillis(), utc.getTimeInMillis() + Fixtures.DAY, true, 0);
        // Dinner falls on day 14, which is cell 4 of Ramadan in the grid tests.
        Fixtures.addEvent(family, "Dinner", local(14, 19), local(14, 21), false, 0);
    }

    /**
     * Wall-clock hour in the default time zone, on the given day of the fixture month.
     */
    private static long local(int dayOfMarch, int hour) {
        return new GregorianCalendar(2024, Calendar.MARCH, dayOfMarch, hour, 0).getTimeInMillis();
    }

    /**
     * Noon places UNIXTIME well inside the chosen local day.
     */
    private static ActivityController<EventsListActivity> list(int dayOfMarch) {
        return Robolectric.buildActivity(EventsListActivity.class,
                new android.content.Intent().putExtra("UNIXTIME", local(dayOfMarch, 12))).setup();
    }

    /**
     * Sorted and deduplicated titles; the fixture titles are unique, so nothing collapses.
     */
    private static TreeSet<String> titles(EventsListActivity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.eventsListVirew)).getAdapter();
        TreeSet<String> titles = new TreeSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(row(activity, i).eventTitle.getText().toString());
        }
        return titles;
    }

    private static EventAdapterBinding row(EventsListActivity activity, int position) {
        ListView list = activity.findViewById(R.id.eventsListVirew);
        // A null convertView makes the adapter inflate and bind a fresh row each call.
        return EventAdapterBinding.bind(list.getAdapter().getView(position, null, list));
    }

    @Test
    public void daysListIsTitledInTheChosenLanguageFromTheAppsStart() {
        Application app = RuntimeEnvironment.getApplication();
        // The language preference is stored and onCreate is run again so the app applies it.
        // Arabic resources are then built only to compute the expected strings.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(TaqwemeeSettings.KEY_LANGUAGE, "ar").commit();
        app.onCreate();
        Configuration arabic = new Configuration(app.getResources().getConfiguration());
        arabic.setLocale(new Locale("ar"));
        Resources resources = app.createConfigurationContext(arabic).getResources();
        String title = list(11).get().getTitle().toString();
        // The weekday array starts at Sunday, so Monday is index Calendar.MONDAY - 1 = 1.
        assertTrue(title, title.startsWith(resources.getStringArray(R.array.date_of_the_week_full)[Calendar.MONDAY - 1] + " "));
        assertTrue(title, title.contains(resources.getString(R.string.hijriEra)));
    }

    @Test
    public void listsExactlyTheDaysEventsWithBothCalendars() {
        EventsListActivity day = list(11).get();
        // Dinner, three days later, must not appear, and the empty-state text is hidden.
        assertEquals(new TreeSet<>(java.util.Arrays.asList("Holiday", "Standup", "Trip")), titles(day));
        assertEquals(View.GONE, day.findViewById(R.id.noEventText).getVisibility());
        for (int i = 0; i < 3; i++) {
            EventAdapterBinding row = row(day, i);
            String title = row.eventTitle.getText().toString();
            assertEquals(title.equals("Holiday") ? View.VISIBLE : View.GONE, row.eventAllDay.getVisibility());
            if (title.equals("Standup")) {
                assertEquals("Work", row.eventCalendarName.getText().toString());
                // The Hijri date prints months 1-based: Ramadan, index 8 in "1445-8", shows as 9.
                assertTrue(row.eventDateFrom.getText().toString().startsWith("Monday 1/9/1445 "));
                assertTrue(row.eventDateFromSecondary.getText().toString().startsWith("Monday 11/3/2024 "));
            }
        }

        // Day 10 lists only the overnight Trip, and day 12 lists nothing and shows noEventText.
        assertEquals(new TreeSet<>(java.util.Collections.singleton("Trip")), titles(list(10).get()));
        EventsListActivity empty = list(12).get();
        assertTrue(titles(empty).isEmpty());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noEventText).getVisibility());
    }

    @Test
    public void chosenCalendarsAloneShowInTheListAndTheGrid() throws Exception {
        EventsListActivity day = list(11).get();
        // Calendars are offered in insertion order; ticking Work alone hides both Family events.
        assertArrayEquals(new CharSequence[]{"Work", "Family"}, shadowOf(calendarsDialog(day)).getItems());
        choose(day, 0);
        assertEquals(new TreeSet<>(java.util.Arrays.asList("Standup", "Trip")), titles(day));
        assertTrue(calendarsDialog(day).getListView().isItemChecked(0));

        // A new main screen built after the choice still hides Family colours, so the grid follows
        // the saved choice too.
        assertArrayEquals(new int[]{TRIP, WORK}, ramadanCellColors(1));
        assertArrayEquals(new int[0], ramadanCellColors(4));

        // Team shares Work's account, is added after the activity started, and appears as item 2.
        long team = Fixtures.addCalendar("work@example.org", "Team", FAMILY);
        Fixtures.addEvent(team, "Review", local(11, 15), local(11, 16), false, 0);
        choose(day, 2);
        assertEquals(new TreeSet<>(java.util.Arrays.asList("Review", "Standup", "Trip")), titles(day));
        // Unticking Team and Work in one pass leaves nothing chosen and an empty list.
        choose(day, 2, 0);
        assertTrue(titles(day).isEmpty());
        choose(day, 2);
        assertEquals(new TreeSet<>(java.util.Collections.singleton("Review")), titles(day));
        // Ticking Team alone lists only Review and leaves Work unticked.
        assertFalse(calendarsDialog(day).getListView().isItemChecked(0));
    }

    /**
     * Opens the calendar chooser from the menu each time and returns the newest dialog.
     */
    private static AlertDialog calendarsDialog(EventsListActivity day) {
        shadowOf(day).clickMenuItem(R.id.action_choose_calendars);
        shadowOf(day.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Ticks or unticks the calendars at the given positions and saves.
     */
    private static void choose(EventsListActivity day, int... positions) {
        AlertDialog dialog = calendarsDialog(day);
        for (int position : positions) {
            // clickOnItem toggles the tick, so giving a position that is already ticked removes
            // it.
            shadowOf(dialog).clickOnItem(position);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(day.getMainLooper()).idle();
    }

    @Test
    public void gridCellsShowTheColoursOfEachDaysEvents() throws Exception {
        // Cell 1 holds Holiday, Trip and Standup in the order asserted; cell 2 is empty because
        // Trip ended the morning before; cell 4 holds Dinner.
        assertArrayEquals(new int[]{FAMILY, TRIP, WORK}, ramadanCellColors(1));
        assertArrayEquals(new int[0], ramadanCellColors(2));
        assertArrayEquals(new int[]{FAMILY}, ramadanCellColors(4));
    }

    /**
     * The event colours in the main screen's cell of the given day of Ramadan 1445.
     */
    private static int[] ramadanCellColors(int date) throws InterruptedException {
        // A new main activity on each call, made visible so the grid is laid out.
        FragmentsMainActivity main = Robolectric.buildActivity(FragmentsMainActivity.class).setup().visible().get();
        MonthViewFragmentsHolder holder = (MonthViewFragmentsHolder) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Month keys are "year-monthIndex"; index 8 is Ramadan.
        holder.goTo("1445-8", false);
        // A one-element array, so the lambda can store the grid it finds.
        RecyclerView[] grid = new RecyclerView[1];
        Fixtures.await(() -> {
            for (Fragment page : holder.getChildFragmentManager().getFragments()) {
                if (page.isResumed() && page.getView() != null) {
                    grid[0] = page.getView().findViewById(R.id.monthGrid);
                }
            }
            // Ready once a resumed page's grid has as many child views as adapter items.
            return grid[0] != null && grid[0].getAdapter() != null && grid[0].getChildCount() == grid[0].getAdapter().getItemCount();
        });
        // 1 Ramadan 1445 was a Monday: one blank cell. The first day always has events, and all
        // cells get their colours at once.
        Fixtures.await(() -> Day4Binding.bind(grid[0].getChildAt(1)).eventNotifierView.getColors().length > 0);
        return Day4Binding.bind(grid[0].getChildAt(date)).eventNotifierView.getColors();
    }
}
