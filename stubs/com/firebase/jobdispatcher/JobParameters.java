/* Stand-in for Firebase JobDispatcher: see FirebaseJobDispatcher. */
package com.firebase.jobdispatcher;

public interface JobParameters {
    String getTag();
}
