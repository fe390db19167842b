/*
 * Job service that refreshes the clock, today and calendar widgets whenever the calendar content
 * provider reports a change. schedule registers job 1005 with two content-URI triggers: the
 * CalendarContract URI including its descendants, and the calendar authority root without them.
 * onStartJob updates the three widgets synchronously and then schedules the job again, because a
 * content-trigger job fires once per scheduling.
 */
package ws.calleren.taqwemee.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;

import ws.calleren.taqwemee.widget.CalendarWidget;
import ws.calleren.taqwemee.widget.DigitalClockWidget;
import ws.calleren.taqwemee.widget.TodayWidget;

public class ProviderChangedReceiverAsJob extends JobService {

    private static final int mJobId = 1005;

    final Handler mHandler = new Handler();

    public static void schedule(final Context context){
        final ComponentName componentName = new ComponentName(context, ProviderChangedReceiverAsJob.class);
        final JobInfo.Builder builder = new JobInfo.Builder(mJobId, componentName);
        final Uri calendars = Uri.parse("content://com.android.calendar/");
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(CalendarContract.CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS));
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(calendars, 0));
        final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        new DigitalClockWidget().updateTime(getApplicationContext());
        new TodayWidget().updateTime(getApplicationContext());
        new CalendarWidget().updateTime(getApplicationContext());
        schedule(this);
        // Returning false tells the scheduler that all work is finished, so no jobFinished call is
        // expected.
        return false;
    }

    @Override
    public synchronized boolean onStopJob(final JobParameters params) {
        return false;
    }
}
