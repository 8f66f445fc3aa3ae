/*
 * Robolectric tests of MainActivity and the chrome client it installs: loading and its progress
 * UI, full-screen video, permission round trips through request codes 1 and 2, the offline dialog,
 * and the notifications job. setUp builds a fully set-up MainActivity before each test and takes
 * its chrome client back from the WebView's shadow. Notification tests run the job by firing the
 * scheduled AlarmManager alarm and starting NotificationsJobService by hand. openFromMenu and
 * clickMenu also serve the other screen tests, reaching a screen the way a menu tap does.
 */
package com.quabedor.events.events;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.PermissionRequest;

import com.quabedor.utils.DatabaseInformation;
import com.quabedor.utils.DatabaseManager;
import com.quabedor.utils.LandingPageEnum;
import com.quabedor.utils.NotificationsEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;
    private WebChromeClient mClient;

    @Before
    public void setUp() {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        // Taken from the shadow so the tests drive the exact client onCreate installed.
        mClient = (WebChromeClient) shadowOf(MainActivity.mWebView).getWebChromeClient();
    }

    @Test
    public void loadsTheStoredLandingPageWithLoadingShownUntilTheEnd() {
        assertEquals(LandingPageEnum.FACEBOOK.getUrl(), shadowOf(MainActivity.mWebView).getLastLoadedUrl());
        // Below 100 the title reads as loading and the bar shows; at 100 the app name returns and
        // the bar hides.
        mClient.onProgressChanged(MainActivity.mWebView, 40);
        assertEquals(mActivity.getString(R.string.app_main_loading), mActivity.getTitle());
        assertEquals(View.VISIBLE, MainActivity.progressBar.getVisibility());
        mClient.onProgressChanged(MainActivity.mWebView, 100);
        assertEquals(mActivity.getString(R.string.app_name), mActivity.getTitle());
        assertEquals(View.GONE, MainActivity.progressBar.getVisibility());
    }

    @Test
    public void fullScreenVideoSwapsWithTheWebView() {
        final boolean[] hidden = {false};
        // The callback records that hiding the view calls it back.
        mClient.onShowCustomView(new View(mActivity), () -> hidden[0] = true);
        assertEquals(1, MainActivity.customViewContainer.getChildCount());
        assertEquals(View.GONE, MainActivity.mWebView.getVisibility());
        mClient.onHideCustomView();
        assertEquals(0, MainActivity.customViewContainer.getChildCount());
        assertEquals(View.VISIBLE, MainActivity.mWebView.getVisibility());
        assertTrue(hidden[0]);
    }

    @Test
    public void cameraRequestOfTheLandingPagesSiteAloneFollowsCode2() {
        final List<Boolean> answers = new ArrayList<>();
        String[] origin = {"https://events.test/"};
        PermissionRequest request = new PermissionRequest() {
            public Uri getOrigin() {
                return Uri.parse(origin[0]);
            }

            public String[] getResources() {
                return new String[] {RESOURCE_VIDEO_CAPTURE};
            }

            public void grant(String[] resources) {
                answers.add(true);
            }

            public void deny() {
                answers.add(false);
            }
        };
        // This origin is not the landing page's, so the request is denied at once without asking
        // Android; that is the first false in answers.
        mClient.onPermissionRequest(request);
        assertNull(shadowOf(mActivity).getLastRequestedPermission());
        // With the landing page's own origin the client asks Android with code 2.
        origin[0] = LandingPageEnum.FACEBOOK.getUrl();
        mClient.onPermissionRequest(request);
        assertEquals(2, shadowOf(mActivity).getLastRequestedPermission().requestCode);
        // One denial gives deny and two grants give grant, ending at false, false, true.
        mActivity.onRequestPermissionsResult(2, MainActivity.PERMISSIONS, new int[] {PERMISSION_GRANTED, PERMISSION_DENIED});
        mActivity.onRequestPermissionsResult(2, MainActivity.PERMISSIONS, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(Arrays.asList(false, false, true), answers);
    }

    @Test
    public void locationAnswerToCode1ReachesTheWaitingCallback() {
        final List<Object> answer = new ArrayList<>();
        // The callback keeps origin and allow, which the code 1 answer must fill.
        mClient.onGeolocationPermissionsShowPrompt("https://events.test", (origin, allow, retain) -> answer.addAll(Arrays.asList(origin, allow)));
        assertEquals(1, shadowOf(mActivity).getLastRequestedPermission().requestCode);
        // An empty permission list is enough: only grantResults decides.
        mActivity.onRequestPermissionsResult(1, new String[0], new int[] {PERMISSION_GRANTED});
        assertEquals(Arrays.asList("https://events.test", true), answer);
    }

    @Test
    public void noConnectionOffersTheWifiSettings() {
        // Offline before a second MainActivity is built, whose connection check shows the dialog;
        // its positive button must open the Wi-Fi settings.
        shadowOf((ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted work so the click handling finishes before the started activity is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void notificationsComeAtTheStoredIntervalOnlyWhileTheAppIsAway() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE));
        // The default stored choice is expected to be weekly.
        assertEquals(7 * AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().getIntervalMs());
        NotificationManager notifications = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // While the screen is resumed, a run of the job posts nothing.
        fireJob(alarms);
        assertEquals(0, shadowOf(notifications).size());

        // Pausing clears the foreground flag, so the next run posts a notification that reopens
        // MainActivity; resuming must remove it.
        mController.pause();
        fireJob(alarms);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(mActivity.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        mController.resume();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void pickingDisabledCancelsTheNotifications() {
        clickMenu(mActivity, R.id.action_notifications);
        // Choosing DISABLED must cancel the alarm and store the choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(NotificationsEnum.DISABLED.ordinal());
        assertNull(shadowOf((AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
        assertEquals(NotificationsEnum.DISABLED, DatabaseManager.ReadDatabaseInformation(mActivity).getNotificationsEnum());
    }

    /**
     * Stores a DatabaseInformation with only the coin count set, opens MainActivity so it reads
     * it, taps the menu item, and builds the target screen from the Intent that tap started;
     * idling the main looper lets posted start-up work run.
     */
    static <T extends Activity> T openFromMenu(int coins, int itemId, Class<T> screen) {
        DatabaseInformation databaseInformation = new DatabaseInformation();
        databaseInformation.setCoins(coins);
        DatabaseManager.WriteDatabaseInformation(RuntimeEnvironment.getApplication(), databaseInformation);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        T activity = Robolectric.buildActivity(screen, clickMenu(main, itemId)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent clickMenu(MainActivity activity, int itemId) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
        // The Intent the tap started, or null for an item that starts none, such as the
        // notifications dialog.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void fireJob(ShadowAlarmManager alarms) {
        // Fires the scheduled alarm and checks its PendingIntent started NotificationsJobService;
        // Robolectric only records that start, so the service is built and its start command run
        // here.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Intent intent = shadowOf(mActivity.getApplication()).getNextStartedService();
        assertEquals(NotificationsJobService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(NotificationsJobService.class, intent).create().startCommand(0, 1);
    }
}
