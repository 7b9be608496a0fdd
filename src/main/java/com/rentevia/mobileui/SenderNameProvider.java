package com.rentevia.mobileui;

import com.salesforce.marketingcloud.notifications.NotificationMessage;

import yc.l_2;

import zc.j_2;
import zc.k_2;

/**
 * Every notification gets the same sender name, regardless of message content.
 */
final class SenderNameProvider extends k_2 implements l_2 {
    /**
     * Shared instance; the provider keeps no state.
     */
    public static final SenderNameProvider INSTANCE = new SenderNameProvider();

    SenderNameProvider() {
        super(1);
    }

    @Override
    public Object i(Object message) {
        j_2.f((NotificationMessage) message, "message");

        return "EXAMPLECO";
    }
}
