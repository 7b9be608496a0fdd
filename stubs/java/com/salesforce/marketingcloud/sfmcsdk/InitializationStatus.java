// Stand-in for the Salesforce Marketing Cloud SDK's InitializationStatus (the SDK is not served): the
// outcome of SFMCSdk.configure, 1 for success.
package com.salesforce.marketingcloud.sfmcsdk;

public final class InitializationStatus {

    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;

    private final int status;
    private final String reason;

    InitializationStatus(int status, String reason) {
        this.status = status;
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "InitializationStatus(status=" + (status == SUCCESS ? "SUCCESS" : "FAILURE")
                + (reason != null ? ", reason=" + reason : "") + ")";
    }
}
