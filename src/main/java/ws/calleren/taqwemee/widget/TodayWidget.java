/*
 * Draws a home-screen widget with today's weekday, primary month name and day, and a short
 * secondary month-and-day, and keeps it current with a repeating alarm. onEnabled schedules an
 * inexact RTC alarm whose broadcast goes to TodayWidgetAlarmReceiver, which sends an update
 * broadcast back to this provider. onUpdate then calls updateTime, which builds a RemoteViews from
 * the settings and a PrimSecCalendar and pushes it to every placed instance at once. onDisabled
 * cancels the alarm by rebuilding a matching PendingIntent instead of relying on fields set during
 * an earlier broadcast.
 */
package ws.calleren.taqwemee.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.android.calendar.Event;

import java.util.Arrays;

import ws.calleren.taqwemee.R;
import ws.calleren.taqwemee.fragments.FragmentsMainActivity;
import ws.calleren.taqwemee.service.UpdateTimeService;
import ws.calleren.taqwemee.util.AndroidHijriFormater;
import ws.calleren.taqwemee.util.PrimSecCalendar;
import ws.calleren.taqwemee.util.TaqwemeeSettings;

public class TodayWidget extends AppWidgetProvider implements UpdateTimeService.UpdateTime {

    /**
     * Broadcast PendingIntent aimed at TodayWidgetAlarmReceiver, built lazily by whichever entry
     * point runs first.
     */
    private PendingIntent alarmIntent;

    /**
     * Assigned by getAlarmIntent together with alarmIntent, so whenever alarmIntent is non-null on
     * this instance, alarmMgr is too.
     */
    private AlarmManager alarmMgr;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Filled before dispatch so that onEnabled, which super.onReceive calls, finds alarmIntent
        // and alarmMgr already set.
        if (alarmIntent == null) {
            alarmIntent = getAlarmIntent(context);
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager,
            final int[] appWidgetIds) {
        Log.d("Widget","onUpdated called");
        // The given appWidgetIds are not used, because updateTime updates every instance through
        // the component name.
        updateTime(context);
        if (alarmIntent == null) {
            alarmIntent = getAlarmIntent(context);
        }

    }

    @Override
    public void updateTime(final Context context) {

        // If building the views fails, the trace is printed and the widget keeps its previous
        // content.
        try {

            final TaqwemeeSettings settings = TaqwemeeSettings.getInstance(context);
            final Resources resources = context.getApplicationContext().getResources();
            final AndroidHijriFormater numberFormater = AndroidHijriFormater.getInstance(context);

            // The light-style setting picks both the color pair and the layout, so each stays
            // consistent with the chosen background.
            final int oddMonthColorRes =
                    settings.isTodayWidgetStyleLight() ? R.color.oddMonthColor
                            : R.color.oddMonthColor_dark;
            final int evenMonthColorRes =
                    settings.isTodayWidgetStyleLight() ? R.color.evenMonthColor
                            : R.color.evenMonthColor_dark;

            // These start as the odd-month and even-month colors and may be swapped below.
            int secondaryDateColor = resources.getColor(oddMonthColorRes);
            int monthNameColor = resources.getColor(evenMonthColorRes);

            final int layoutRes =
                    settings.isTodayWidgetStyleLight() ? R.layout.today_widget
                            : R.layout.today_widget_dark;
            final RemoteViews updateViews = new RemoteViews(context.getPackageName(), layoutRes);

            if (settings.isTodayWidgetStyleTransparent()) {
                updateViews.setInt(R.id.todayWidget, "setBackgroundResource",
                        android.R.color.transparent);
            } else if (settings.isTodayWidgetStyleLight()) {
                updateViews.setInt(R.id.todayWidget, "setBackgroundResource",
                        R.drawable.background_card);
            } else {
                updateViews.setInt(R.id.todayWidget, "setBackgroundResource",
                        R.drawable.background_card_dark);
            }

            final PrimSecCalendar calendar = new PrimSecCalendar(context);

            // Swap the colors on even secondary months
            if ((calendar.getSecMonth() + 1) % 2 == 0) {
                // For getSecMonth() of 1, (1 + 1) % 2 is 0, so the secondary date gets the
                // even-month color and the month name gets the odd-month color; for 0 there is no
                // swap.
                int tmp = secondaryDateColor;
                secondaryDateColor = monthNameColor;
                monthNameColor = tmp;
            }

            final AndroidHijriFormater dateFormater = AndroidHijriFormater.getInstance(context);

            updateViews.setTextViewText(R.id.weekDay,
                    dateFormater.getDayOfTheWeekFull(calendar.getDayOfWeek()));

            updateViews.setTextViewText(R.id.hijriMonth, calendar.getPrimMonthNameNoNumber());
            updateViews.setTextViewText(R.id.HijriDay,
                    numberFormater.getFormattedNumber(calendar.getPrimDate()));
            updateViews.setTextViewText(
                    R.id.gregorianMonthAndDay,
                    dateFormater.getDateStringDDMMYY(AndroidHijriFormater.DATE_STRING_SEC_MONTH_AND_DAY_SHORT,
                            calendar.getHijriGregCalendar()));

            updateViews.setTextColor(R.id.gregorianMonthAndDay, secondaryDateColor);
            updateViews.setTextColor(R.id.hijriMonth, monthNameColor);

            setupWidgetOnClick(updateViews, context);

            // A one-slot array matches the count of 1 passed below and is then read as whether
            // today's Julian day has events.
            final boolean[] eventDays = new boolean[1];
            Arrays.fill(eventDays, false);
            Event.loadEventDays(context, eventDays, calendar.getJulianDay(), 1, 0, null);
            if (eventDays[0]) {
                updateViews.setViewVisibility(R.id.eventNotifier, View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so the surrounding text
                // does not shift.
                updateViews.setViewVisibility(R.id.eventNotifier, View.INVISIBLE);
            }

            // Updating by ComponentName sends the same views to all instances of this provider.
            final ComponentName component = new ComponentName(context, TodayWidget.class);
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(component, updateViews);

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One activity PendingIntent with request code 0 is shared by the four text views, so tapping
     * any of them opens FragmentsMainActivity.
     */
    private void setupWidgetOnClick(final RemoteViews updateViews, final Context context) {
        final Intent clickintent = new Intent(context, FragmentsMainActivity.class);
        final PendingIntent pintent =
                PendingIntent.getActivity(context, 0, clickintent,
                        TaqwemeeSettings.PENDING_INTENT_FLAG);

        updateViews.setOnClickPendingIntent(R.id.weekDay, pintent);
        updateViews.setOnClickPendingIntent(R.id.hijriMonth, pintent);
        updateViews.setOnClickPendingIntent(R.id.HijriDay, pintent);
        updateViews.setOnClickPendingIntent(R.id.gregorianMonthAndDay, pintent);

    }

    private PendingIntent getAlarmIntent(final Context context) {

        // Side effect: sets the alarmMgr field used by startWidgetAlarm.
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, TodayWidgetAlarmReceiver.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        final PendingIntent alarmIntent =
                PendingIntent.getBroadcast(context, 0, intent,
                        TaqwemeeSettings.PENDING_INTENT_FLAG);
        return alarmIntent;
    }

    private void startWidgetAlarm(final Context context) {

        // Going through getAlarmIntent here also guarantees alarmMgr is set; the first alarm is
        // due at the current time.
        if (alarmIntent == null) {
            alarmIntent = getAlarmIntent(context);
        }

        // Repeating alarm roughly once every minute
        alarmMgr.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis(),
                60000L, alarmIntent);

    }

    private void stopWidgetAlarm(final Context context) {
        // Builds an intent with the same component, action and request code as getAlarmIntent, so
        // cancel matches the scheduled alarm even on a fresh provider instance.
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, TodayWidgetAlarmReceiver.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        final PendingIntent alarmIntent =
                PendingIntent.getBroadcast(context, 0, intent,
                        TaqwemeeSettings.PENDING_INTENT_FLAG);
        alarmMgr.cancel(alarmIntent);
    }

    @Override
    public void onEnabled(final Context context) {
        // The framework calls this when the first instance is placed, so only one alarm is
        // scheduled for all instances.
        startWidgetAlarm(context);

    }

    @Override
    public void onDisabled(final Context context) {
        // Called when the last instance is removed; the alarm stops.
        stopWidgetAlarm(context);

    }

}
