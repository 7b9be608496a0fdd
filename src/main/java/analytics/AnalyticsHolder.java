/*
 * Process-wide holder for a shared analytics instance and a lock object.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics analytics;

    public static final Object lock = new Object();
}
