// Stand-in for the Salesforce Marketing Cloud SDK's ModuleReadyListener (the SDK is not served): told
// when a module is ready.
package com.salesforce.marketingcloud.sfmcsdk.modules;

public interface ModuleReadyListener {
    void ready(ModuleInterface module);
}
