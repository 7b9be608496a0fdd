package sdk;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener;

import kotlin.jvm.internal.Intrinsics;

import notification.payload.PushReadyAction;
import notification.payload.PushTokenAction;

/**
 * Waits for the Marketing Cloud SDK and then hands its payload to the push module: kind 4 a received
 * RemoteMessage (to handleMessage), any other kind a refreshed push token (to setPushToken).
 */
public final class SdkReadyAction implements SFMCSdkReadyListener {
    public final int kind;
    public final Object payload;

    public SdkReadyAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void ready(SFMCSdk sdk) {
        Intrinsics.checkNotNullParameter(sdk, "sdk");
        switch (kind) {
            case 4:
                sdk.mp(new PushReadyAction(0, (RemoteMessage) payload));
                break;
            default:
                sdk.mp(new PushTokenAction((String) payload, 0));
                break;
        }
    }
}
