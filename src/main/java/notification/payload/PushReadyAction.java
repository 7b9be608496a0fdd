/*
 * Carries one deferred push-module operation, chosen by kind, and performs it when the SDK's push
 * module is ready. Kind 0 treats payload as a RemoteMessage and passes it to the push message
 * manager; any other kind treats payload as a token string and sets it as the push token. The
 * general module callback passes itself and the module to PushModuleReadyDispatcher.notifyReady.
 */
package notification.payload;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import push.ready.PushModuleReadyDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class PushReadyAction implements PushModuleReadyListener {
    public final int kind;
    public final Object payload;


    @Override
    public void ready(PushModuleInterface pmi) {
        Object currentPayload = this.payload;
        // Payload is cast without a type check, so the creator must pair kind 0 with a
        // RemoteMessage and any other kind with a String; a mismatch fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                RemoteMessage remoteMessage = (RemoteMessage) currentPayload;
                Intrinsics.checkNotNullParameter(remoteMessage, "$remoteMessage");
                Intrinsics.checkNotNullParameter(pmi, "it");
                pmi.getPushMessageManager().handleMessage(remoteMessage);
                break;
            default:
                String token = (String) currentPayload;
                Intrinsics.checkNotNullParameter(token, "$pushToken");
                Intrinsics.checkNotNullParameter(pmi, "pushModule");
                pmi.getPushMessageManager().setPushToken(token);
                break;
        }
    }

    public PushReadyAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void ready(ModuleInterface module) {
        // Both branches make the same call, so kind has no effect on this path.
        switch (this.kind) {
            case 0:
                PushModuleReadyDispatcher.notifyReady(this, module);
                break;
            default:
                PushModuleReadyDispatcher.notifyReady(this, module);
                break;
        }
    }
}
