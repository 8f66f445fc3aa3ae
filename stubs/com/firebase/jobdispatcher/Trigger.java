/* Stand-in for Firebase JobDispatcher: see FirebaseJobDispatcher. */
package com.firebase.jobdispatcher;

public class Trigger {
    final int mWindowStart;
    final int mWindowEnd;

    private Trigger(int windowStart, int windowEnd) {
        mWindowStart = windowStart;
        mWindowEnd = windowEnd;
    }

    /**
     * Unlike the library, checks neither bound.
     */
    public static Trigger executionWindow(int windowStart, int windowEnd) {
        return new Trigger(windowStart, windowEnd);
    }
}
