package com.quabedor.events.events;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import com.quabedor.utils.DatabaseManager;

/**
 * Class that extends WebChromeClient WebView.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
    // [BEGIN variables]
    public GeolocationPermissions.Callback mGeolocationCallback;
    public String mGeoLocationRequestOrigin;
    public PermissionRequest mPermissionRequest;
    // [END variables]

    // [BEGIN methods]
    @Override
    public boolean onConsoleMessage(ConsoleMessage cmsg) {
        // Returning true suppresses the console output
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        MainActivity.activity.setTitle(R.string.app_main_loading);
        MainActivity.progressBar.setVisibility(View.VISIBLE);
        if (progress == 100) {
            MainActivity.activity.setTitle(R.string.app_name);
            MainActivity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Called when the current page has entered full screen mode.
        // The host application must show the custom View which contains the web content (video or other HTML content) in full screen mode.

        // if a view already exists then immediately terminate the new one
        if (MainActivity.mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // 1. Stash the current state
        MainActivity.mCustomView = view;
        // 2. Stash the custom view callback
        MainActivity.customViewCallback = callback;

        // 3. Add the custom view to the view hierarchy
        MainActivity.customViewContainer.addView(MainActivity.mCustomView);

        // 4. Change the state of the window.
        MainActivity.mWebView.setVisibility(View.GONE);
        MainActivity.customViewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Delegates to the two-argument variant.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        this.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        // Called when the current page has exited full screen mode.
        // The host application must hide the custom View, ie. the View passed to onShowCustomView(View, CustomViewCallback).

        super.onHideCustomView();
        if (MainActivity.mCustomView == null) {
            return;
        }

        // 1. Remove the custom view
        MainActivity.mCustomView.setVisibility(View.GONE);
        MainActivity.customViewContainer.removeView(MainActivity.mCustomView);
        MainActivity.mCustomView = null;

        MainActivity.customViewContainer.setVisibility(View.GONE);
        MainActivity.customViewCallback.onCustomViewHidden();

        // 2. Restore the state to it's original form
        MainActivity.mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // only the landing page's site gets the camera and microphone
            if (!request.getOrigin().getHost().equals(Uri.parse(DatabaseManager.ReadDatabaseInformation(MainActivity.activity).getLandingPageEnum().getUrl()).getHost())) {
                request.deny();
                return;
            }
            // grabbing pending request details and applying them
            mPermissionRequest = request;

            if ( !MainActivity.hasPermissions(MainActivity.activity, MainActivity.PERMISSIONS)) {
                ActivityCompat.requestPermissions(MainActivity.activity, MainActivity.PERMISSIONS, 2);
            } else {
                mPermissionRequest.grant(request.getResources());
            }
        }
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // reset permission variables to default denied state
        mGeoLocationRequestOrigin = null;
        mGeolocationCallback = null;

        if (ContextCompat.checkSelfPermission(MainActivity.activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(MainActivity.activity)
                        .setMessage(R.string.app_gps_grant_permission)
                        .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                mGeoLocationRequestOrigin = origin;
                                mGeolocationCallback = callback;
                                ActivityCompat.requestPermissions(MainActivity.activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                            }
                        }).show();
            } else {
                mGeoLocationRequestOrigin = origin;
                mGeolocationCallback = callback;
                ActivityCompat.requestPermissions(MainActivity.activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
            return;
        } else {
            callback.invoke(origin, true, false);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {

    }
    // [END methods]
}
