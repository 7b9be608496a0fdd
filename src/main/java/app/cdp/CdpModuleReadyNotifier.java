package app.cdp;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleReadyListener;

import kotlin.jvm.internal.Intrinsics;

public final class CdpModuleReadyNotifier {
    // Hands the ready module to the listener as a CDP module.
    public static void notifyReady(CdpModuleReadyListener listener, ModuleInterface module) {
        // Throws NullPointerException on a null module before the cast; a module of another type
        // fails the cast with ClassCastException.
        Intrinsics.checkNotNullParameter(module, "module");
        listener.ready((CdpModuleInterface) module);
    }
}
