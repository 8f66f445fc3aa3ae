/* Stand-in for Firebase JobDispatcher: see FirebaseJobDispatcher. */
package com.firebase.jobdispatcher;

public final class Job {
    Class<? extends JobService> mService;
    String mTag;
    boolean mRecurring;
    Trigger mTrigger;

    public static final class Builder {
        private final Job mJob = new Job();

        public Builder setService(Class<? extends JobService> service) {
            mJob.mService = service;
            return this;
        }

        public Builder setTag(String tag) {
            mJob.mTag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            mJob.mRecurring = recurring;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            mJob.mTrigger = trigger;
            return this;
        }

        /**
         * Validates nothing and returns one shared Job, unlike the library's build, which
         * validates.
         */
        public Job build() {
            return mJob;
        }
    }
}
