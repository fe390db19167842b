/*
 * Turns each widget alarm broadcast into an explicit ACTION_APPWIDGET_UPDATE broadcast to
 * TodayWidget, carrying the ids of all placed instances.
 */
package ws.calleren.taqwemee.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TodayWidgetAlarmReceiver extends BroadcastReceiver {

    private static final String TAG = "TodayWidgetAlarmReceiver";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d(TAG, "onReceive");
        final Intent updateIntent = new Intent(context, TodayWidget.class);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        final int ids[] =
                AppWidgetManager.getInstance(context).getAppWidgetIds(
                        new ComponentName(context, TodayWidget.class));

        // AppWidgetProvider calls onUpdate only when this ids extra is present and non-empty.
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);

        context.sendBroadcast(updateIntent);

    }
}
