// Stand-in for the Salesforce Marketing Cloud SDK's SFMCSdk (the SDK is not served and its servers
// can't be reached): configure sets up the push module from its config and reports the status;
// requestSdk hands the SDK to the listener at once when configured, else when configure succeeds.
package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A successful configure reports its status and then calls every waiting requestSdk listener, all
 * on the caller's thread and before it returns; the real SDK initializes in the background and
 * calls back later.
 */
public final class SFMCSdk {

    public static final Companion Companion = new Companion();

    private static SFMCSdk instance;
    private static final List<SFMCSdkReadyListener> waiting = new ArrayList<>();

    private final PushModule pushModule = new PushModule();

    private SFMCSdk() {
    }

    public static void configure(Context context, SFMCSdkModuleConfig config,
            Function1<? super InitializationStatus, Unit> listener) {
        InitializationStatus status;
        List<SFMCSdkReadyListener> ready = new ArrayList<>();
        synchronized (SFMCSdk.class) {
            if (context == null || config == null || config.pushModuleConfig == null) {
                status = new InitializationStatus(InitializationStatus.FAILURE, "no push module config");
            } else {
                instance = new SFMCSdk();
                ready.addAll(waiting);
                waiting.clear();
                status = new InitializationStatus(InitializationStatus.SUCCESS, null);
            }
        }
        if (listener != null) {
            listener.invoke(status);
        }
        for (SFMCSdkReadyListener each : ready) {
            each.ready(instance);
        }
    }

    public static void requestSdk(SFMCSdkReadyListener listener) {
        SFMCSdk sdk;
        synchronized (SFMCSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    /** Hands the push module to the listener. */
    public void mp(PushModuleReadyListener listener) {
        listener.ready((ModuleInterface) pushModule);
    }

    public static final class Companion {
        private Companion() {
        }

        public void requestSdk(SFMCSdkReadyListener listener) {
            SFMCSdk.requestSdk(listener);
        }
    }

    private static final class PushModule implements PushModuleInterface {
        private final PushMessageManager pushMessageManager = new PushMessageManager();
        private final RegistrationManager registrationManager = new RegistrationManager();

        @Override
        public PushMessageManager getPushMessageManager() {
            return pushMessageManager;
        }

        @Override
        public RegistrationManager getRegistrationManager() {
            return registrationManager;
        }
    }
}
