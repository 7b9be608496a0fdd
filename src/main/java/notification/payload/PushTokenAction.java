/*
 * Carries one string value and applies it to the SDK's push module once ready. Kind 0 sets it as
 * the push token; any other kind sets it as the registration contact key and commits that edit.
 * The general module callback hands itself and the module to PushModuleReadyDispatcher.notifyReady
 * for every kind. Unlike PushReadyAction, the payload is always a String, so no cast is needed.
 */
package notification.payload;

import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import push.ready.PushModuleReadyDispatcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * PushTokenAction
 *
 * @property value String
 */

public final class PushTokenAction implements PushModuleReadyListener {
    public final int kind;
    public final String value;


    @Override
    public void ready(PushModuleInterface pmi) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(value, "$token");
                Intrinsics.checkNotNullParameter(pmi, "pushModule");
                pmi.getPushMessageManager().setPushToken(value);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(value, "$userId");
                Intrinsics.checkNotNullParameter(pmi, "pushModule");
                // Opens an editor, sets the contact key and commits in one step, so each ready
                // call applies the key as a single edit.
                RegistrationManager.Editor editor = pmi.getRegistrationManager().edit();
                editor.setContactKey(value);
                editor.commit();
                break;
            }
        }
    }

    /**
     * Takes the string first and kind second, the reverse of PushReadyAction's constructor order.
     */
    public PushTokenAction(String value , int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void ready(ModuleInterface module) {
        // Both branches make the same call, so kind matters only in the push-module callback.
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
