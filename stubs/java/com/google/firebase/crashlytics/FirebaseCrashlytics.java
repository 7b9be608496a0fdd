// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which this mirror
// does not serve and which needs Google's servers: only the members the app calls. Custom log
// lines go to logcat under the tag "Crashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Adds a line to the log sent with the next crash report. */
    public void log(String message) {
        Log.d("Crashlytics", message);
    }
}
