// Stand-in for the Salesforce Marketing Cloud SDK's PushModuleInterface (the SDK is not served): the
// push module with its message and registration managers.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

public interface PushModuleInterface extends ModuleInterface {
    PushMessageManager getPushMessageManager();

    RegistrationManager getRegistrationManager();
}
