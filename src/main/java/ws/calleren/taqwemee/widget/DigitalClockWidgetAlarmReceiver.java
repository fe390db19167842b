/*
 * Turns an alarm broadcast into an APPWIDGET_UPDATE broadcast addressed to DigitalClockWidget that
 * carries every current instance id, so that provider's update callback runs for each of its
 * instances.
 */
package ws.calleren.taqwemee.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class DigitalClockWidgetAlarmReceiver extends BroadcastReceiver {
    private final static String TAG = "DigitalClockWidgetAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive");
        Intent i = new Intent(context, DigitalClockWidget.class);
        i.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The ids are read fresh at each alarm, so widgets placed or removed since scheduling are
        // covered.
        int[] ids = AppWidgetManager
                .getInstance(context)
                .getAppWidgetIds(new ComponentName(context, DigitalClockWidget.class));
        i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(i);
    }
}
