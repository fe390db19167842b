/*
 * Turns each repeating-alarm broadcast into an APPWIDGET_UPDATE broadcast addressed to
 * CalendarWidget, listing all of its current instance ids, so that CalendarWidget.onUpdate redraws
 * the widget.
 */
package ws.calleren.taqwemee.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CalendarWidgetAlarmReceiver extends BroadcastReceiver {
    private final static String TAG = "CalendarWidgetAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive");

        Intent i = new Intent(context, CalendarWidget.class);
        i.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The ids are read on every alarm, so instances added or removed since the alarm was
        // scheduled are included.
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(
                new ComponentName(context, CalendarWidget.class));
        i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(i);
    }
}
