// Stand-in for the Salesforce Marketing Cloud SDK's PushMessageManager (the SDK is not served): it
// keeps the push token, recognises Marketing Cloud pushes ("_sid" is "SFMC") and keeps those it is
// handed (the real SDK would show them; here the app's own service shows them).
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushMessageManager {

    private final List<RemoteMessage> handledMessages = new CopyOnWriteArrayList<>();
    private volatile String pushToken;

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        handledMessages.add(message);
        return true;
    }

    public void setPushToken(String token) {
        this.pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    /** Push is on until the app turns it off, as in the real SDK; this stand-in has no switch. */
    public boolean isPushEnabled() {
        return true;
    }

    /** The Marketing Cloud pushes handed to handleMessage, oldest first (what a run can look at). */
    public List<RemoteMessage> getHandledMessages() {
        return handledMessages;
    }
}
