/*
 * Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry serves: it schedules
 * each job on the device's AlarmManager, which starts the job's JobService with ACTION_EXECUTE.
 */
package com.firebase.jobdispatcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class FirebaseJobDispatcher {
    static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String EXTRA_TAG = "tag";
    private final Context mContext;
    private final AlarmManager mAlarmManager;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        mContext = driver.mContext;
        mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        Intent intent = new Intent(mContext, job.mService).setAction(ACTION_EXECUTE).putExtra(EXTRA_TAG, job.mTag);
        PendingIntent operation = PendingIntent.getService(mContext, job.mTag.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        long now = System.currentTimeMillis();
        // Here windowStart is ignored for recurring jobs, which repeat every windowEnd seconds;
        // the library also uses windowStart to let each run come that much earlier in its period.
        if (job.mRecurring) {
            // a recurring job runs every windowEnd seconds
            mAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, now + job.mTrigger.mWindowEnd * 1000L,
                    job.mTrigger.mWindowEnd * 1000L, operation);
        } else {
            mAlarmManager.setWindow(AlarmManager.RTC_WAKEUP, now + job.mTrigger.mWindowStart * 1000L,
                    (job.mTrigger.mWindowEnd - job.mTrigger.mWindowStart) * 1000L, operation);
        }
    }

    public void cancel(String tag) {
        Intent filter = new Intent(ACTION_EXECUTE).setPackage(mContext.getPackageName());
        for (ResolveInfo resolveInfo : mContext.getPackageManager().queryIntentServices(filter, 0)) {
            Intent intent = new Intent(ACTION_EXECUTE).setClassName(mContext, resolveInfo.serviceInfo.name);
            mAlarmManager.cancel(PendingIntent.getService(mContext, tag.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }
}
