// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (not served): the error a
// failed fetch answers with.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }
}
