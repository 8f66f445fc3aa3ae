/*
 * Builds and posts a high-priority notification that opens MainActivity when tapped, and cancels
 * it again. Every notification uses the same ID, so each createNotification call replaces the one
 * currently shown, and removeNotification clears it. On Android O and later the channel is created
 * before posting. Each method looks up the system manager itself, so removeNotification works
 * without an earlier create.
 */
package com.quabedor.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.quabedor.events.events.MainActivity;
import com.quabedor.events.events.R;

/**
 * This class creates the Notifications related methods.
 */
public class NotificationHelper {
    // [BEGIN variables]
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Used both as the notification ID and as the PendingIntent request code.
     */
    public static final int NOTIFICATION_ID = 0;
    private Context mContext;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    // [END variables]

    // [BEGIN constructor]
    public NotificationHelper(Context context) {
        mContext = context;
    }
    // [END constructor]

    // [BEGIN create&remove notification]
    /**
     * Create and push the Notifications.
     */
    public void createNotification(String title, String message, int messageCount) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT reuses a matching pending intent and updates its extras, so repeated
        // calls keep a single intent instead of adding new ones.
        PendingIntent pIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // build notification
        mBuilder = new NotificationCompat.Builder(mContext);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher_notification);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setTicker(message);
        mBuilder.setPriority(Notification.PRIORITY_HIGH);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message)); // this allows text to render multiple lines
        mBuilder.setAutoCancel(true);

        // only show the count when there is more than one message
        if (messageCount > 1) {
            // e.g. a messageCount of 3 sets the number to 3, while 0, as passed by the job
            // service, sets none.
            mBuilder.setNumber(messageCount);
        }
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        // the pending intent gets fired when the user clicks on this notification
        mBuilder.setContentIntent(pIntent);

        // The accent color and the large icon are applied only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setColor(mContext.getResources().getColor(R.color.colorAccent));
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
        }

        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O a notification needs a channel. Creating an existing channel ID again
        // does not reset its importance or the user's settings, so running this on every call is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification Example Studio", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with the delay
            // before the first vibration.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Method to remove the Notifications.
     */
    public void removeNotification() {
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(NOTIFICATION_ID);
    }
    // [END create&remove notification]
}
