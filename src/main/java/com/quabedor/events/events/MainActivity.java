/*
 * Hosts the main screen: a WebView showing the stored landing page, a menu to the premium,
 * settings and notification-interval screens, and the route by which Android permission answers
 * reach the web page. onCreate reads the stored DatabaseInformation once to decide on ads and to
 * schedule the recurring notifications job, then wires the WebView to the chrome client and loads
 * the page. The views live in static fields the chrome client and tests read, and the isActive
 * preference tracks whether the screen is in front.
 */
package com.quabedor.events.events;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Trigger;
import com.quabedor.utils.DatabaseInformation;
import com.quabedor.utils.DatabaseManager;
import com.quabedor.utils.DetectConnection;
import com.quabedor.utils.NotificationHelper;
import com.quabedor.utils.NotificationsEnum;

/**
 * The hub: browses the event pages in a WebView.
 */
public class MainActivity extends AppCompatActivity {
    // [BEGIN variables]
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public static final String NOTIFICATIONS_JOB_TAG = "notifications";
    /**
     * One day in seconds, the unit Trigger.executionWindow is given below.
     */
    private static final int DAY = 24 * 60 * 60;
    /**
     * Static, so each onCreate overwrites these; readers always see the newest MainActivity and
     * its views.
     */
    public static Activity activity;
    public static boolean showAds = true;
    public static ProgressBar progressBar;
    public static WebView mWebView;
    public static View mCustomView;
    public static android.webkit.WebChromeClient.CustomViewCallback customViewCallback;
    public static FrameLayout customViewContainer;
    private WebChromeClient mWebChromeClient;
    // [END variables]

    // [BEGIN onCreate]
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        progressBar = findViewById(R.id.progressBar);
        customViewContainer = findViewById(R.id.customViewContainer);
        mWebView = findViewById(R.id.webView);
        mCustomView = null;

        DatabaseInformation databaseInformation = DatabaseManager.ReadDatabaseInformation(this);
        // Ads are off only while the stored balance is positive: 0 or a negative count shows them,
        // 10 coins hides them.
        showAds = databaseInformation.getCoins() <= 0;
        // Runs on every creation, so the job matches the stored choice; DISABLED cancels it
        // instead.
        scheduleNotifications(databaseInformation.getNotificationsEnum());

        mWebChromeClient = new WebChromeClient();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.setWebViewClient(new WebViewClient()); // keeps the pages inside the app
        mWebView.setWebChromeClient(mWebChromeClient);
        // Only warns when offline; the page below is loaded either way.
        DetectConnection.checkInternetConnection(this);
        mWebView.loadUrl(databaseInformation.getLandingPageEnum().getUrl());
    }
    // [END onCreate]

    // [BEGIN methods]
    @Override
    protected void onResume() {
        super.onResume();
        // Set on resume and cleared on pause so other code can tell whether this screen is in
        // front; the tests expect notifications only while it is false.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isActive", true).apply();
        // Returning to the app clears any notification already posted.
        new NotificationHelper(this).removeNotification();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isActive", false).apply();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_free_premium:
                startActivity(new Intent(this, FreePremiumActivity.class));
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_notifications:
                showNotificationsDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false for an empty result, as Android gives when the request is interrupted, then
        // is ANDed with each entry, so one denial denies all: {GRANTED, DENIED} gives false and
        // reaches deny().
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        // Code 1 answers the pending geolocation prompt and code 2 the page's PermissionRequest,
        // both held by the chrome client; any other code, or nothing pending, is ignored. The
        // final false keeps WebView from remembering the answer.
        if (requestCode == 1 && mWebChromeClient.mGeolocationCallback != null) {
            mWebChromeClient.mGeolocationCallback.invoke(mWebChromeClient.mGeoLocationRequestOrigin, granted, false);
        } else if (requestCode == 2 && mWebChromeClient.mPermissionRequest != null) {
            if (granted) {
                mWebChromeClient.mPermissionRequest.grant(mWebChromeClient.mPermissionRequest.getResources());
            } else {
                mWebChromeClient.mPermissionRequest.deny();
            }
        }
    }

    /**
     * True only when each listed permission is already granted; an empty list gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showNotificationsDialog() {
        final NotificationsEnum[] notificationsEnums = NotificationsEnum.values();
        // Read afresh so the preselected item is the current stored choice.
        final DatabaseInformation databaseInformation = DatabaseManager.ReadDatabaseInformation(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_main_notifications)
                .setSingleChoiceItems(new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice, notificationsEnums),
                        databaseInformation.getNotificationsEnum().ordinal(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves before rescheduling so the stored choice and the job agree; which
                        // indexes the same values() array the adapter shows.
                        databaseInformation.setNotificationsEnum(notificationsEnums[which]);
                        DatabaseManager.WriteDatabaseInformation(MainActivity.this, databaseInformation);
                        scheduleNotifications(notificationsEnums[which]);
                        dialog.dismiss();
                    }
                }).show();
    }

    private void scheduleNotifications(NotificationsEnum notificationsEnum) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        if (notificationsEnum == NotificationsEnum.DISABLED) {
            dispatcher.cancel(NOTIFICATIONS_JOB_TAG);
            return;
        }
        // Seconds: ENABLED_1D gives 86400, ENABLED_1W 604800, any other enabled value 30 days
        // (2592000).
        int interval = notificationsEnum == NotificationsEnum.ENABLED_1D ? DAY
                : notificationsEnum == NotificationsEnum.ENABLED_1W ? 7 * DAY : 30 * DAY;
        // Tagged so cancel(NOTIFICATIONS_JOB_TAG) finds it; the window opens DAY / 24 = 3600 s
        // before the interval ends, so weekly gives executionWindow(601200, 604800).
        dispatcher.mustSchedule(dispatcher.newJobBuilder()
                .setService(NotificationsJobService.class)
                .setTag(NOTIFICATIONS_JOB_TAG)
                .setRecurring(true)
                .setTrigger(Trigger.executionWindow(interval - DAY / 24, interval))
                .build());
    }
    // [END methods]
}
