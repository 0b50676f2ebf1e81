// Stand-in for Firebase Crashlytics: the user id, custom keys and recorded exceptions are written to the log
// (tag FirebaseStandIn).
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseStandIn";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "crashlytics setUserId " + identifier);
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, "crashlytics setCustomKey " + key + "=" + value);
    }

    public void setCustomKey(String key, boolean value) {
        Log.i(TAG, "crashlytics setCustomKey " + key + "=" + value);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "crashlytics recordException", throwable);
    }
}
