// Stand-in for the Salesforce Marketing Cloud SDK's NotificationMessage (the SDK is not served):
// the push the SDK is about to show, handed to the app's notification providers. No member of it
// is called by the app.
package com.salesforce.marketingcloud.notifications;

public final class NotificationMessage {
}
