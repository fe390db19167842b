/*
 * Launches FragmentsMainActivity, whose container holds a MonthViewFragmentsHolder, and checks its
 * resumed month page: title, the two-month header with its colours, blanks and day cells, today's
 * highlight and event colour, navigation and its limits, the go-to-month dialog across recreation,
 * and opening a day. Most expectations are computed from today with HijriGregCalendar, so they
 * follow the run date. launch must come before the page helpers, and awaitPage waits until the
 * grid's children match its adapter, because the grid fills asynchronously. Months are named as
 * "year-monthIndex" strings.
 */
package ws.calleren.taqwemee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Locale;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.databinding.Day4Binding;
import ws.calleren.taqwemee.fragments.FragmentsMainActivity;
import ws.calleren.taqwemee.fragments.month.view.MonthViewFragmentsHolder;
import ws.calleren.taqwemee.util.TaqwemeeSettings;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Context mContext;
    private FragmentsMainActivity mActivity;
    /**
     * Kept so a test can recreate the same activity and pick up the new instance.
     */
    private org.robolectric.android.controller.ActivityController<FragmentsMainActivity> mController;

    @Before
    public void setUp() {
        mContext = Fixtures.provider();
    }

    private void launch() throws InterruptedException {
        // visible() attaches the window, so views are laid out and touch events and window
        // positions are meaningful.
        mController = Robolectric.buildActivity(FragmentsMainActivity.class).setup().visible();
        mActivity = mController.get();
        awaitPage();
    }

    private MonthViewFragmentsHolder holder() {
        return (MonthViewFragmentsHolder) mActivity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The resumed month page, once its cells are laid out.
     */
    private View page() {
        // Takes the first resumed child of the holder's pager as the shown month.
        for (Fragment page : holder().getChildFragmentManager().getFragments()) {
            if (page.isResumed()) {
                return page.getView();
            }
        }
        throw new AssertionError("no page");
    }

    private void awaitPage() throws InterruptedException {
        // The grid counts as ready once each adapter item has a child view.
        Fixtures.await(() -> {
            RecyclerView grid = page().findViewById(R.id.monthGrid);
            return grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getItemCount();
        });
    }

    private String text(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    private String[] names(int array) {
        return mContext.getResources().getStringArray(array);
    }

    @Test
    public void showsTodaysHijriMonthWithItsDays() throws Exception {
        long calendar = Fixtures.addCalendar("me@example.org", "Personal", 0xFF3949AB);
        Fixtures.addEvent(calendar, "Meeting", System.currentTimeMillis(), System.currentTimeMillis() + Fixtures.HOUR, false, 0);
        launch();
        HijriGregCalendar today = new HijriGregCalendar(0);
        HijriGregCalendar first = new HijriGregCalendar(true, today.getHijri(Calendar.YEAR), today.getHijri(Calendar.MONTH), 1, 0);
        assertEquals(names(R.array.hijri_months_name)[today.getHijri(Calendar.MONTH)] + ", " + today.getHijri(Calendar.YEAR),
                text(R.id.txtMonth));
        assertTrue(text(R.id.txtFirstMonth).startsWith(names(R.array.gregorian_months_name)[first.getGregorian(Calendar.MONTH)]));
        // The two header colours are compared as a sum, so either month may take the odd or even
        // colour.
        assertEquals(mContext.getColor(R.color.oddMonthColor) + mContext.getColor(R.color.evenMonthColor),
                ((TextView) page().findViewById(R.id.txtFirstMonth)).getCurrentTextColor()
                        + ((TextView) page().findViewById(R.id.txtSecondMonth)).getCurrentTextColor());

        RecyclerView grid = page().findViewById(R.id.monthGrid);
        // Columns start on Sunday (DAY_OF_WEEK 1), so a month starting on Monday has one blank
        // cell.
        int blanks = first.getGregorian(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(blanks + first.getHijriActualMaximum(Calendar.DATE), grid.getAdapter().getItemCount());
        for (int i = 0; i < blanks; i++) {
            // Blanks stay invisible instead of being removed, which keeps later cells in their
            // weekday columns.
            assertEquals(View.INVISIBLE, Day4Binding.bind(grid.getChildAt(i)).cardView.getVisibility());
        }
        Day4Binding day1 = Day4Binding.bind(grid.getChildAt(blanks));
        assertEquals("1", day1.textView1.getText().toString());
        assertEquals(String.valueOf(first.getGregorian(Calendar.DATE)), day1.textView2.getText().toString());

        // Today's cell index is the number of blanks plus the Hijri day minus one.
        Day4Binding todayCell = Day4Binding.bind(grid.getChildAt(blanks + today.getHijri(Calendar.DATE) - 1));
        assertEquals(String.valueOf(today.getGregorian(Calendar.DATE)), todayCell.textView2.getText().toString());
        assertEquals(mContext.getColor(R.color.background_today), todayCell.cardView.getCardBackgroundColor().getDefaultColor());
        // Colours arrive after a background load; the single event with colour 0 shows its
        // calendar's colour.
        Fixtures.await(() -> todayCell.eventNotifierView.getColors().length == 1);
        assertEquals(0xFF3949AB, todayCell.eventNotifierView.getColors()[0]);
    }

    @Test
    public void showsTodaysGregorianMonthWhenGregorianIsPrimary() throws Exception {
        // With Gregorian primary, roles swap: the title names the Gregorian month, the header
        // starts with a Hijri month and textView2 holds the Hijri day.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hijri_primary", false).commit();
        launch();
        HijriGregCalendar today = new HijriGregCalendar(0);
        assertEquals(names(R.array.gregorian_months_name)[today.getGregorian(Calendar.MONTH)] + ", "
                + today.getGregorian(Calendar.YEAR), text(R.id.txtMonth));
        HijriGregCalendar first = new HijriGregCalendar(false, today.getGregorian(Calendar.YEAR), today.getGregorian(Calendar.MONTH), 1, 0);
        assertTrue(text(R.id.txtFirstMonth).startsWith(names(R.array.hijri_months_name)[first.getHijri(Calendar.MONTH)]));
        RecyclerView grid = page().findViewById(R.id.monthGrid);
        Day4Binding day1 = Day4Binding.bind(grid.getChildAt(first.getGregorian(Calendar.DAY_OF_WEEK) - 1));
        assertEquals("1", day1.textView1.getText().toString());
        assertEquals(String.valueOf(first.getHijri(Calendar.DATE)), day1.textView2.getText().toString());
    }

    @Test
    public void showsTheArabicMonthNameWhenTheLanguageIsArabic() throws Exception {
        // Stores the language and runs onCreate again so the app applies it before launch.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(TaqwemeeSettings.KEY_LANGUAGE, "ar").commit();
        ((Application) mContext).onCreate();
        launch();
        Configuration arabic = new Configuration(mContext.getResources().getConfiguration());
        arabic.setLocale(new Locale("ar"));
        Resources resources = mContext.createConfigurationContext(arabic).getResources();
        String month = resources.getStringArray(R.array.hijri_months_name)[new HijriGregCalendar(0).getHijri(Calendar.MONTH)];
        // The title in Arabic joins month and year with weekday_saparator plus a space, not the
        // comma used in English.
        assertTrue(text(R.id.txtMonth), text(R.id.txtMonth).startsWith(month + resources.getString(R.string.weekday_saparator) + " "));
        assertEquals(resources.getString(R.string.week_sun), text(R.id.day0));
        // The first letter being in the Arabic block shows the localized array was really used.
        assertEquals(Character.UnicodeBlock.ARABIC, Character.UnicodeBlock.of(month.charAt(0)));
    }

    @Test
    public void nextAndPreviousMoveOneMonthAndStopAtTheEnds() throws Exception {
        launch();
        String month = holder().getCurrentVisibleMonth();
        String title = text(R.id.txtMonth);
        // The visible "next" label is the second child of btnNextMonth's parent; it is tapped by
        // real touch events at its centre, so the hierarchy's own touch handling is exercised.
        TextView next = (TextView) ((ViewGroup) page().findViewById(R.id.btnNextMonth).getParent()).getChildAt(1);
        assertEquals(mContext.getString(R.string.next), next.getText().toString());
        int[] at = new int[2];
        next.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            mActivity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + next.getWidth() / 2f, at[1] + next.getHeight() / 2f, 0));
        }
        shadowOf(mActivity.getMainLooper()).idle();
        awaitPage();
        assertTrue(!title.equals(text(R.id.txtMonth)));
        // Previous must return to the same month key and title.
        page().findViewById(R.id.btnPrevMonth).performClick();
        awaitPage();
        assertEquals(month, holder().getCurrentVisibleMonth());
        assertEquals(title, text(R.id.txtMonth));

        // "1360-0" and "1500-11" are the ends of the range; stepping past either leaves the month
        // unchanged.
        holder().goTo("1360-0", false);
        holder().goToPreviousMonth();
        assertEquals("1360-0", holder().getCurrentVisibleMonth());
        holder().goTo("1500-11", false);
        holder().goToNextMonth();
        assertEquals("1500-11", holder().getCurrentVisibleMonth());
    }

    @Test
    public void goesToTheHijriMonthHoldingAPickedGregorianMonth() throws Exception {
        launch();
        // The dialog is opened and the activity is recreated at once, so the dialog under test is
        // the one restored afterwards.
        shadowOf(mActivity).clickMenuItem(R.id.action_go_to_month);
        shadowOf(mActivity.getMainLooper()).idle();
        mActivity = mController.recreate().get();
        shadowOf(mActivity.getMainLooper()).idle();
        awaitPage();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radioGregorian).performClick();
        ((NumberPicker) dialog.findViewById(R.id.yearNumberPicker)).setValue(2024);
        ((NumberPicker) dialog.findViewById(R.id.monthNumberPicker)).setValue(3);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(mActivity.getMainLooper()).idle();
        awaitPage();
        assertEquals("1445-7", holder().getCurrentVisibleMonth());
        assertEquals("Shaaban, 1445", text(R.id.txtMonth));

        // A holder made by newInstance("1445-8") opens on that month, which is Ramadan.
        mActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, MonthViewFragmentsHolder.newInstance("1445-8")).commitNow();
        shadowOf(mActivity.getMainLooper()).idle();
        awaitPage();
        assertEquals("1445-8", holder().getCurrentVisibleMonth());
        assertEquals("Ramadan, 1445", text(R.id.txtMonth));
    }

    @Test
    public void tappingADayOpensItsEvents() throws Exception {
        launch();
        RecyclerView grid = page().findViewById(R.id.monthGrid);
        HijriGregCalendar today = new HijriGregCalendar(0);
        // The number of blanks is recovered as the item count minus the month's length.
        int blanks = grid.getAdapter().getItemCount() - new HijriGregCalendar(true, today.getHijri(Calendar.YEAR),
                today.getHijri(Calendar.MONTH), 1, 0).getHijriActualMaximum(Calendar.DATE);
        grid.getChildAt(blanks + today.getHijri(Calendar.DATE) - 1).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EventsListActivity.class.getName(), opened.getComponent().getClassName());
        // A day tap starts the events list with a UNIXTIME on the tapped day.
        assertTrue(HijriGregCalendar.isSameDay(today, new HijriGregCalendar(opened.getLongExtra("UNIXTIME", 0), 0)));
    }
}
