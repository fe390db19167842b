/*
 * Places three widget providers through Robolectric's AppWidgetManager shadow and checks what
 * their views show and what redraws them. The redraws come from direct update calls, the calendar
 * widget's alarm receiver, time ticks handled by the service the main screen starts, the
 * provider-change job, and alarms set when a widget kind is enabled. WidgetHost widens updates by
 * provider to every placed widget of that provider, so redraws reach the views place returned.
 * Each test adds its events before or after placing, depending on whether the first draw or a
 * later redraw should show them.
 */
package ws.calleren.taqwemee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;
import java.util.Date;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.fragments.FragmentsMainActivity;
import ws.calleren.taqwemee.service.ProviderChangedReceiverAsJob;
import ws.calleren.taqwemee.service.UpdateTimeService;
import ws.calleren.taqwemee.util.AndroidHijriFormater;
import ws.calleren.taqwemee.util.TaqwemeeSettings;
import ws.calleren.taqwemee.widget.CalendarWidget;
import ws.calleren.taqwemee.widget.CalendarWidgetAlarmReceiver;
import ws.calleren.taqwemee.widget.DigitalClockWidget;
import ws.calleren.taqwemee.widget.TodayWidget;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsTest.WidgetHost.class)
public class WidgetsTest {

    /**
     * The home screen: an update for a provider reaches each of its placed widgets, which
     * Robolectric's AppWidgetManager does only for updates by widget id.
     */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // getAppWidgetIds returns the ids createWidget made for that provider, and each of
            // them gets the same views.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private Application mApp;
    private ShadowAppWidgetManager mWidgets;
    /**
     * Id returned by addCalendar; every event in these tests is added to it.
     */
    private long mCalendar;

    @Before
    public void setUp() {
        mApp = Fixtures.provider();
        mWidgets = shadowOf(AppWidgetManager.getInstance(mApp));
        mCalendar = Fixtures.addCalendar("me@example.org", "Personal", 0xFF3949AB);
    }

    private View place(Class<? extends android.appwidget.AppWidgetProvider> widget, int layout) {
        // createWidget passes the new id to the provider's onUpdate. getViewFor returns the view
        // that the shadow keeps applying later RemoteViews to, so this one reference sees every
        // redraw.
        return mWidgets.getViewFor(mWidgets.createWidget(widget, layout));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static int cellId(Context context, String kind, int cell) {
        // Builds an id name from the kind, the week row and the 1-based column. Kind H with cell
        // 15 gives aDayH22, and an empty kind with cell 0 gives aDay01; getIdentifier returns 0
        // when no such id exists.
        return context.getResources().getIdentifier("aDay" + kind + (cell / 7) + (cell % 7 + 1), "id", context.getPackageName());
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The home screen tells a provider that its first widget was placed or its last removed. */
    private void host(Class<?> widget, String action) {
        mApp.sendBroadcast(new Intent(action).setClass(mApp, widget));
        // Idling the main looper runs the broadcast and anything it posts before the test goes on.
        shadowOf(mApp.getMainLooper()).idle();
    }

    private void addEventToday() {
        long now = System.currentTimeMillis();
        Fixtures.addEvent(mCalendar, "Today", now, now + 60_000L, false, 0);
    }

    @Test
    public void calendarWidgetDrawsThisMonthAgainOnItsAlarm() {
        HijriGregCalendar today = new HijriGregCalendar(0);
        HijriGregCalendar first = new HijriGregCalendar(true, today.getHijri(Calendar.YEAR), today.getHijri(Calendar.MONTH), 1, 0);
        // The test puts the first day at column DAY_OF_WEEK - 1, with Sunday as column 0. A month
        // starting on Tuesday gives firstCell 2, and Hijri day 10 then gives todayCell 11.
        int firstCell = first.getGregorian(Calendar.DAY_OF_WEEK) - 1;
        int todayCell = firstCell + today.getHijri(Calendar.DATE) - 1;
        // A day of this month other than today: 2 when today is the 1st, else 1.
        int otherDay = today.getHijri(Calendar.DATE) == 1 ? 2 : 1;
        // Added before placing, so the first draw already has today's event.
        addEventToday();

        View widget = place(CalendarWidget.class, R.layout.widget_calendar_en_light);
        assertEquals(mApp.getResources().getStringArray(R.array.hijri_months_name)[today.getHijri(Calendar.MONTH)]
                + ", " + today.getHijri(Calendar.YEAR), text(widget, R.id.txtMonth));
        assertEquals("1", text(widget, cellId(mApp, "H", firstCell)));
        assertEquals(String.valueOf(first.getGregorian(Calendar.DATE)), text(widget, cellId(mApp, "G", firstCell)));
        assertEquals(String.valueOf(today.getGregorian(Calendar.DATE)), text(widget, cellId(mApp, "G", todayCell)));
        assertEquals(R.drawable.background_today_with_event, background(widget.findViewById(cellId(mApp, "", todayCell))));

        // A one-hour event 10 to 11 hours into otherDay, counted in whole days from first's time;
        // with otherDay 1 the day offset is 0.
        Fixtures.addEvent(mCalendar, "Other", first.getTimeInMillis() + (otherDay - 1) * Fixtures.DAY + 10 * Fixtures.HOUR,
                first.getTimeInMillis() + (otherDay - 1) * Fixtures.DAY + 11 * Fixtures.HOUR, false, 0);
        // The receiver is called directly with an empty intent rather than through AlarmManager,
        // and the idle lets its redraw finish.
        new CalendarWidgetAlarmReceiver().onReceive(mApp, new Intent());
        shadowOf(mApp.getMainLooper()).idle();
        assertEquals(R.drawable.background_normal_day_with_event,
                background(widget.findViewById(cellId(mApp, "", firstCell + otherDay - 1))));
    }

    @Test
    public void todayWidgetShowsTheDateAndMarksEventsOnlyWhenThereAreSome() {
        HijriGregCalendar today = new HijriGregCalendar(0);
        View widget = place(TodayWidget.class, R.layout.today_widget);
        assertEquals(mApp.getResources().getStringArray(R.array.date_of_the_week_full)[today.getGregorian(Calendar.DAY_OF_WEEK) - 1],
                text(widget, R.id.weekDay));
        assertEquals(mApp.getResources().getStringArray(R.array.hijri_months_name)[today.getHijri(Calendar.MONTH)], text(widget, R.id.hijriMonth));
        assertEquals(String.valueOf(today.getHijri(Calendar.DATE)), text(widget, R.id.HijriDay));
        assertEquals(today.getGregorian(Calendar.DATE) + " "
                + mApp.getResources().getStringArray(R.array.gregorian_months_name_short)[today.getGregorian(Calendar.MONTH)],
                text(widget, R.id.gregorianMonthAndDay));
        assertEquals(View.INVISIBLE, widget.findViewById(R.id.eventNotifier).getVisibility());

        addEventToday();
        // updateTime is called directly, and the visible marker shows that it read the event added
        // just before.
        new TodayWidget().updateTime(mApp);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.eventNotifier).getVisibility());

        // The click fires the intent the widget attached, and the next started activity must be
        // the main screen.
        widget.findViewById(R.id.weekDay).performClick();
        assertEquals(FragmentsMainActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void digitalClockShowsTheTimeAndDate() {
        View widget = place(DigitalClockWidget.class, R.layout.digital_clock_widget);
        assertEquals(DateFormat.getTimeFormat(mApp).format(new Date()), text(widget, R.id.clockTime));
        assertEquals(AndroidHijriFormater.getInstance(mApp).getDateString(new HijriGregCalendar(0)), text(widget, R.id.clockDate));
        widget.performClick();
        assertEquals(FragmentsMainActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenStartsTheServiceWhoseTimeTicksRedrawTheWidgets() {
        Robolectric.buildActivity(FragmentsMainActivity.class).setup();
        Intent started = shadowOf(mApp).getNextStartedService();
        assertEquals(UpdateTimeService.class.getName(), started.getComponent().getClassName());

        View widget = place(TodayWidget.class, R.layout.today_widget);
        // The service is started from the intent the activity sent. The event is added after the
        // widget was placed, so only the redraw on ACTION_TIME_TICK can show the marker.
        Robolectric.buildService(UpdateTimeService.class, started).create().startCommand(0, 1);
        addEventToday();
        mApp.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(mApp.getMainLooper()).idle();
        assertEquals(View.VISIBLE, widget.findViewById(R.id.eventNotifier).getVisibility());
    }

    @Test
    public void providerChangeJobRedrawsTheWidgetsAndWatchesAgain() {
        Robolectric.buildActivity(FragmentsMainActivity.class).setup();
        JobScheduler jobs = mApp.getSystemService(JobScheduler.class);
        // get(0) needs the main screen to have scheduled at least one job, and the first one must
        // run ProviderChangedReceiverAsJob.
        assertEquals(ProviderChangedReceiverAsJob.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());

        View widget = place(TodayWidget.class, R.layout.today_widget);
        addEventToday();
        // Clearing the schedule first means the one job counted below can only have been scheduled
        // again by onStartJob.
        jobs.cancelAll();
        // onStartJob must return false, which to JobScheduler means the work is already finished.
        assertTrue(!Robolectric.buildService(ProviderChangedReceiverAsJob.class).create().get().onStartJob(null));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.eventNotifier).getVisibility());
        assertEquals(1, jobs.getAllPendingJobs().size());
    }

    @Test
    public void todayWidgetsAlarmRedrawsTheTodayWidget() throws Exception {
        View widget = place(TodayWidget.class, R.layout.today_widget);
        host(TodayWidget.class, AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        addEventToday();
        // The ENABLED broadcast made TodayWidget set an alarm. Its PendingIntent is sent directly,
        // after the event was added, so the marker comes from the alarm's redraw.
        shadowOf(mApp.getSystemService(AlarmManager.class)).getScheduledAlarms().get(0).operation.send();
        shadowOf(mApp.getMainLooper()).idle();
        assertEquals(View.VISIBLE, widget.findViewById(R.id.eventNotifier).getVisibility());
    }

    @Test
    public void eachWidgetKindHasAnAlarmOnlyWhileItIsPlaced() {
        AlarmManager alarms = mApp.getSystemService(AlarmManager.class);
        host(DigitalClockWidget.class, AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        // Each ENABLED broadcast adds exactly one alarm: 1 after the clock, 3 after all three
        // kinds, and 0 once each has had DISABLED.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        host(CalendarWidget.class, AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        host(TodayWidget.class, AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        assertEquals(3, shadowOf(alarms).getScheduledAlarms().size());
        for (Class<?> widget : new Class<?>[] {DigitalClockWidget.class, CalendarWidget.class, TodayWidget.class}) {
            host(widget, AppWidgetManager.ACTION_APPWIDGET_DISABLED);
        }
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void darkCalendarWidgetShowsItsDayNumbersInALightColour() {
        // commit writes synchronously, so the setting is false before the widget first draws, even
        // though the light layout is passed to place.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit().putBoolean(TaqwemeeSettings.KEY_CALENDAR_WIDGET_LIGHT, false).commit();
        View widget = place(CalendarWidget.class, R.layout.widget_calendar_en_light);
        // Cell 14 is aDayH21, the first column of the third row, whose text must take
        // R.color.text_dark.
        assertEquals(mApp.getColor(R.color.text_dark), ((TextView) widget.findViewById(cellId(mApp, "H", 14))).getCurrentTextColor());
    }
}
