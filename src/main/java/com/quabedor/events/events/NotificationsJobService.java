package com.quabedor.events.events;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.quabedor.utils.NotificationHelper;

import java.util.Random;

public class NotificationsJobService extends JobService {
    // [BEGIN methods]
    @Override
    public boolean onStartJob(JobParameters job) {
        // called on start
        Log.i("####", "onStartJob");

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isActive = sharedPrefs.getBoolean("isActive", false);
        if (isActive) {
            return false; // app is active, do nothing
        }

        // get some random Notifications text
        String[] notifications = {"Check out the latest Events!", "Find Events, go out and have fun!", "See what Events are happening this week!"};
        int randomNr = new Random().nextInt(notifications.length);

        // Notifications display
        NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
        notificationHelper.createNotification(getString(R.string.app_name), notifications[randomNr], 0);

        return false; // Answers the question: "Is there still work going on?"
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // called on stop
        Log.i("####", "onStopJob");

        return true; // Answers the question: "Should this job be retried?"
    }
    // [END methods]
}
