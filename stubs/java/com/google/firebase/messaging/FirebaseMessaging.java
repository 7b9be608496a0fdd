// Stand-in for firebase-messaging's FirebaseMessaging: the real token needs Google's servers, so
// this one hands out a token made here, the same one for the life of the process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token;

    private FirebaseMessaging(FirebaseApp app) {
        this.token = "standin-" + app.getName() + ":" + UUID.randomUUID();
    }

    /** Like the real one, it needs the default FirebaseApp to be initialised first. */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
