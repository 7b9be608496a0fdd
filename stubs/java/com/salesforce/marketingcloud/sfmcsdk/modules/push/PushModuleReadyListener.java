// Stand-in for the Salesforce Marketing Cloud SDK's PushModuleReadyListener (the SDK is not served):
// told when the push module is ready. The generic ready(ModuleInterface) hands the module on as a
// push module, as the real interface's default does.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener;

public interface PushModuleReadyListener extends ModuleReadyListener {
    void ready(PushModuleInterface module);

    @Override
    default void ready(ModuleInterface module) {
        ready((PushModuleInterface) module);
    }
}
