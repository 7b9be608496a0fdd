// Stand-in for Firebase's AnalyticsConnector (com.google.firebase:firebase-measurement-connector),
// which is not served: the type of the analytics service that app.holder.ProviderHolder holds a
// provider of. Nothing calls a member of it.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
