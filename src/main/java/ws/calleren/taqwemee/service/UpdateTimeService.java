/*
 * Started service that keeps the widgets current. It registers a receiver for date, time zone,
 * time change, screen-on and per-minute tick broadcasts, and each of these refreshes the digital
 * clock, today and calendar widgets. A static flag limits registration to one receiver across
 * repeated start commands, and onDestroy unregisters the receiver and clears the flag. Every start
 * command also refreshes the widgets at once, and START_STICKY asks the system to recreate the
 * service after it is killed.
 */
package ws.calleren.taqwemee.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import ws.calleren.taqwemee.widget.CalendarWidget;
import ws.calleren.taqwemee.widget.DigitalClockWidget;
import ws.calleren.taqwemee.widget.TodayWidget;

public class UpdateTimeService extends Service {
    private BroadcastReceiver mBroadcastReceiver;
    private static boolean hasRegistered = false;

    public interface UpdateTime {
        public void updateTime(Context context);
    }

    public UpdateTimeService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!hasRegistered) {
            hasRegistered = true;
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(Intent.ACTION_DATE_CHANGED);
            mFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            mFilter.addAction(Intent.ACTION_TIME_CHANGED);
            mFilter.addAction(Intent.ACTION_SCREEN_ON);
            // ACTION_TIME_TICK arrives once a minute and reaches only receivers registered at run
            // time, as this one is.
            mFilter.addAction(Intent.ACTION_TIME_TICK);
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    new DigitalClockWidget().updateTime(context);
                    new TodayWidget().updateTime(getApplicationContext());
                    new CalendarWidget().updateTime(getApplicationContext());
                }
            };
            registerReceiver(mBroadcastReceiver, mFilter);
        }

        new DigitalClockWidget().updateTime(getApplicationContext());
        new TodayWidget().updateTime(getApplicationContext());
        new CalendarWidget().updateTime(getApplicationContext());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mBroadcastReceiver);
        hasRegistered = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
