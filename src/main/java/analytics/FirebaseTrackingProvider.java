package analytics;

import android.content.Context;
import android.os.Bundle;

import tracking.TrackingProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import tracking2.TrackingEvent;

/**
 * Tracking provider that logs each event to Firebase Analytics, under the event's name with its
 * values as parameters. The FirebaseAnalytics instance is made once and kept in AnalyticsHolder.
 */
public final class FirebaseTrackingProvider implements TrackingProvider {
    public final Context context;

    public FirebaseTrackingProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context.getApplicationContext();
    }

    /** The shared FirebaseAnalytics, made on first use under AnalyticsHolder's lock. */
    public final FirebaseAnalytics getAnalytics() {
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(context);
                }
            }
        }
        return AnalyticsHolder.analytics;
    }

    @Override
    public final void track(TrackingEvent event, String... values) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Firebase takes text, whole and decimal numbers as parameter values; anything else goes
        // as its text.
        Bundle params = new Bundle();
        if (event.values != null) {
            for (Map.Entry<String, Object> entry : event.values.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
                    params.putLong(entry.getKey(), ((Number) value).longValue());
                } else if (value instanceof Double || value instanceof Float) {
                    params.putDouble(entry.getKey(), ((Number) value).doubleValue());
                } else if (value != null) {
                    params.putString(entry.getKey(), String.valueOf(value));
                }
            }
        }
        getAnalytics().logEvent(event.name, params);
    }

    @Override
    public final String getId() {
        return FirebaseTrackingProvider.class.getName();
    }
}
