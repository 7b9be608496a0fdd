// Stand-in for the Salesforce Marketing Cloud SDK's CdpModuleInterface (the SDK is not served): the
// CDP module; the app calls none of its members.
package com.salesforce.marketingcloud.sfmcsdk.modules.cdp;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

public interface CdpModuleInterface extends ModuleInterface {
}
