/*
 * Passes a ready module to a PushModuleReadyListener after a non-null check and a cast to
 * PushModuleInterface; a module of any other type fails the cast with ClassCastException.
 */
package push.ready;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import kotlin.jvm.internal.Intrinsics;

public final class PushModuleReadyDispatcher {
    public static void notifyReady(PushModuleReadyListener listener, ModuleInterface module) {
        Intrinsics.checkNotNullParameter(module, "module");
        listener.ready((PushModuleInterface) module);
    }
}
