// Stand-in for firebase-messaging's internal FcmBroadcastProcessor (its member is private in the
// served 22.0.0): hands a message intent to the app's messaging service and answers -1, as the
// SDK's service connection does once the intent is delivered.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FcmBroadcastProcessor {

    public static Task<Integer> bindToMessagingService(Context context, Intent intent) {
        context.startService(new Intent(intent)
                .setAction(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setPackage(context.getPackageName()));
        return Tasks.forResult(-1);
    }
}
