/*
 * Reports whether an active network is both available and connected. When it is not, it prompts
 * the user toward Wi-Fi settings through both a dialog and a snackbar on MainActivity's screen,
 * then returns false. Both prompts use the static MainActivity.activity, and the snackbar also
 * uses mWebView, so MainActivity must have set them. Any exception while building a prompt is
 * caught, so the method still returns false.
 */
package com.quabedor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.quabedor.events.events.MainActivity;
import com.quabedor.events.events.R;

/**
 * This Class that detects Internet Connection
 * and offers to open the network settings.
 */
public class DetectConnection {
    // [BEGIN checkInternetConnection]
    public static boolean checkInternetConnection(final Context context) {
        ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        // A null ConnectivityManager leaves netInfo null, which counts as no connection.
        if ( con_manager != null ) {
            netInfo = con_manager.getActiveNetworkInfo();
        }
        // All three checks must pass; e.g. a network that is available but not yet connected goes
        // on to the prompts.
        if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
            return true;
        } else {

            try {
                // The dialog is built on the activity, while its text comes from the given
                // context. A failure here is only logged and does not stop the snackbar below.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.activity);
                builder.setTitle(context.getString(R.string.app_gps_internet_settings));
                builder.setMessage(context.getString(R.string.app_gps_internet_settings_question));
                builder.setPositiveButton(context.getString(R.string.app_main_settings), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        context.startActivity(intent);
                    }
                });
                builder.setNegativeButton(context.getString(R.string.app_pref_clear_cache_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } catch (Exception e) {
                Log.e("", e.toString());
            }

            try {
                final Snackbar snackBar = Snackbar.make(MainActivity.activity.getWindow().getDecorView().findViewById(R.id.activity_home_frameview), context.getString(R.string.app_main_internet_connection) +" ", Snackbar.LENGTH_LONG);
                // The action opens Wi-Fi settings and then asks the WebView to reload right away
                // through JavaScript, without waiting for the settings screen to return.
                snackBar.setAction(context.getString(R.string.app_main_enable_data), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MainActivity.activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
                        } catch(Exception e) {

                        }
                        // reload current page
                        MainActivity.mWebView.loadUrl("javascript:window.location.reload( true )");
                        snackBar.dismiss();
                    }
                });
                snackBar.show();
            } catch (Exception e) {

            }

        }
        // Reached only after the no-connection branch, since the connected case returns early.
        return false;
    }
    // [END checkInternetConnection]
}
