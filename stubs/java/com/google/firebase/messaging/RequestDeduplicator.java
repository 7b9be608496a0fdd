// Stand-in for firebase-messaging's internal RequestDeduplicator (package-private in the served
// 22.0.0): the token requests under way, by authorized entity, so a second request joins the first.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class RequestDeduplicator {
    public final Map<String, Task<String>> getTokenRequests = new HashMap<>();
}
