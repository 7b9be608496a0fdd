// Stand-in for Firebase Crashlytics' internal CrashlyticsNativeComponent (not served): the NDK
// crash reporter component, which prepares a native crash session for a session id.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface CrashlyticsNativeComponent {
    void prepareNativeSession(String sessionId, String generator, long startedAtSeconds, StaticSessionData sessionData);
}
