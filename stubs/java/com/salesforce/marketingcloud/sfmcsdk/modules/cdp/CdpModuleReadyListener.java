// Stand-in for the Salesforce Marketing Cloud SDK's CdpModuleReadyListener (the SDK is not served):
// told when the CDP module is ready.
package com.salesforce.marketingcloud.sfmcsdk.modules.cdp;

public interface CdpModuleReadyListener {
    void ready(CdpModuleInterface module);
}
