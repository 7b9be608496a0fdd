// Stand-in for Firebase Crashlytics' internal StaticSessionData (not served): the app, OS and
// device data of a crash session, handed to the native component. No member of it is called here.
package com.google.firebase.crashlytics.internal.model;

public abstract class StaticSessionData {
}
