// Stand-in for the Salesforce Marketing Cloud SDK's ModuleInterface (the SDK is not served): a module
// of the SDK (push, CDP); the app calls none of its members.
package com.salesforce.marketingcloud.sfmcsdk.modules;

public interface ModuleInterface {
}
