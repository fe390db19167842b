/*
 * Draws a home-screen widget showing the current time and today's date in both calendars.
 * updateTime builds the whole RemoteViews each time and pushes it to every instance of this
 * provider; both onUpdate and the UpdateTimeService callback lead there. onEnabled starts an
 * inexact RTC alarm that broadcasts to DigitalClockWidgetAlarmReceiver about every minute, and
 * onDisabled cancels it with an equal PendingIntent.
 */
package ws.calleren.taqwemee.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import java.util.Date;

import ws.calleren.Hijri.calendar.HijriGregCalendar;
import ws.calleren.taqwemee.R;
import ws.calleren.taqwemee.TaqwemeeApplication;
import ws.calleren.taqwemee.fragments.FragmentsMainActivity;
import ws.calleren.taqwemee.service.UpdateTimeService;
import ws.calleren.taqwemee.util.AndroidHijriFormater;
import ws.calleren.taqwemee.util.TaqwemeeSettings;

/**
 * Home-screen widget showing the time and today's date in both calendars.
 */
public class DigitalClockWidget extends AppWidgetProvider implements UpdateTimeService.UpdateTime {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The ids are ignored because updateTime redraws every instance.
        updateTime(context);
    }

    @Override
    public void updateTime(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.digital_clock_widget);
        // getTimeFormat follows the device's 12 or 24 hour setting.
        views.setTextViewText(R.id.clockTime, DateFormat.getTimeFormat(context).format(new Date()));
        views.setTextViewText(R.id.clockDate, AndroidHijriFormater.getInstance(context)
                .getDateString(new HijriGregCalendar(TaqwemeeApplication.getHijriOffset(context))));
        // Tapping anywhere on the widget opens the main activity.
        views.setOnClickPendingIntent(R.id.digitalClockWidget, PendingIntent.getActivity(context, 0,
                new Intent(context, FragmentsMainActivity.class), TaqwemeeSettings.PENDING_INTENT_FLAG));
        // The ComponentName targets every instance of this provider at once.
        AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, DigitalClockWidget.class), views);
    }

    /**
     * Called when the first instance is placed: the clock is redrawn about once a minute.
     */
    @Override
    public void onEnabled(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis(), 60000L, getAlarmIntent(context));
    }

    /**
     * Called when the last instance is removed.
     */
    @Override
    public void onDisabled(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(getAlarmIntent(context));
    }

    /**
     * Cancel works by intent equality, so the same component, action and request code 0 here let
     * onDisabled cancel the alarm that onEnabled set.
     */
    private PendingIntent getAlarmIntent(Context context) {
        Intent intent = new Intent(context, DigitalClockWidgetAlarmReceiver.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        return PendingIntent.getBroadcast(context, 0, intent, TaqwemeeSettings.PENDING_INTENT_FLAG);
    }
}
