/*
 * Shared function that returns the same fixed sender name for every push message after only a null
 * check; STLCApp passes INSTANCE into the notification config.
 */
package com.rentevia.mobileui;

import com.salesforce.marketingcloud.notifications.NotificationMessage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SenderNameProvider extends Lambda implements Function1 {
    public static final SenderNameProvider INSTANCE = new SenderNameProvider();

    SenderNameProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object message) {
        Intrinsics.checkNotNullParameter((NotificationMessage) message, "message");

        return "EXAMPLECO";
    }
}
