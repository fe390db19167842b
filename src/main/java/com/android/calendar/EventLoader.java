package com.android.calendar;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Loads events on a background thread, which all loaders share, and hands the result back on the
 * main thread.
 */
public class EventLoader {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private static HandlerThread sLoaderThread;
    private static Handler sLoaderHandler;

    public EventLoader(Context context) {
        mContext = context;
    }

    public void startBackgroundThread() {
        synchronized (EventLoader.class) {
            if (sLoaderThread == null || !sLoaderThread.isAlive()) {
                sLoaderThread = new HandlerThread("EventLoader");
                sLoaderThread.start();
                sLoaderHandler = new Handler(sLoaderThread.getLooper());
            }
        }
    }

    /**
     * Adds the events of numDays days from the Julian day startDay to events, then runs uiCallback
     * on the main thread.
     */
    public void loadEventDaysWithColorsInBackground(int numDays, ArrayList<Event> events, int startDay,
                                                    Runnable uiCallback) {
        startBackgroundThread();
        sLoaderHandler.post(() -> {
            ArrayList<Event> loaded = new ArrayList<>();
            Event.loadEventDays(mContext, new boolean[numDays], startDay, numDays, 0, loaded);
            mMainHandler.post(() -> {
                events.addAll(loaded);
                uiCallback.run();
            });
        });
    }
}
