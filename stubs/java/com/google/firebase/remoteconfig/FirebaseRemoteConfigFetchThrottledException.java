// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException (not served):
// the error a fetch answers with while the server's backoff period lasts.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled until " + throttleEndTimeMillis + ".");
    }
}
