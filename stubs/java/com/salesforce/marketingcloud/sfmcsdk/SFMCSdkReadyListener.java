// Stand-in for the Salesforce Marketing Cloud SDK's SFMCSdkReadyListener (the SDK is not served):
// told when the SDK is configured and can be used.
package com.salesforce.marketingcloud.sfmcsdk;

public interface SFMCSdkReadyListener {
    void ready(SFMCSdk sdk);
}
