/*
 * Tracking provider that writes each event's name and values to the Android debug log, tagged with
 * its own class name.
 */
package logging;

import android.util.Log;

import tracking.TrackingProvider;

import tracking2.TrackingEvent;

public final class LogcatEventLogger implements TrackingProvider {

    public final String customId = null;

    public LogcatEventLogger(int ignored) {
    }

    public LogcatEventLogger() {
        this(0);
    }

    @Override
    public final void track(TrackingEvent event, String... excludedProviders) {
        Log.d(LogcatEventLogger.class.getName(), "EVENT: " + event.name + ", VALUES: " + event.values);
    }

    @Override
    public final String getId() {
        // customId is final and null, so this always returns the class name.
        return customId == null ? LogcatEventLogger.class.getName() : customId;
    }
}
