/* Stand-in for Firebase JobDispatcher: see FirebaseJobDispatcher. */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String tag = intent.getStringExtra(FirebaseJobDispatcher.EXTRA_TAG);
        boolean workGoingOn = onStartJob(new JobParameters() {
            @Override
            public String getTag() {
                return tag;
            }
        });
        if (!workGoingOn) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /**
     * Gives no binder, unlike the library's JobService; jobs run only through onStartCommand.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
