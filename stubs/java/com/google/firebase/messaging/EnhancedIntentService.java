// Stand-in for firebase-messaging's internal EnhancedIntentService (its members are private in the
// served 22.0.0): a service that counts the intents it is handling and stops itself once the last
// of them is finished.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;

public abstract class EnhancedIntentService extends Service {
    private final Object lock = new Object();
    private int lastStartId;
    private int runningTasks;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (lock) {
            lastStartId = startId;
            runningTasks++;
        }
        return START_REDELIVER_INTENT;
    }

    /** Called when the handling of an intent is done. */
    public void finishTask(Intent intent) {
        synchronized (lock) {
            runningTasks--;
            if (runningTasks == 0) {
                stopSelfResult(lastStartId);
            }
        }
    }
}
