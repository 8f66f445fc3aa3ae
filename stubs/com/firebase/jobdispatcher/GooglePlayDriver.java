/* Stand-in for Firebase JobDispatcher: the Play services scheduler is not rebuilt; see FirebaseJobDispatcher. */
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver {
    final Context mContext;

    public GooglePlayDriver(Context context) {
        mContext = context;
    }
}
