package signing;

import java.util.Map;

import api.model.Event;

import tracking.TrackingProvider;

import kotlin.jvm.internal.Intrinsics;

import rx.operators.CompletableCreate;

import tracking2.TrackingEvent;

/**
 * The AnalyticsTracker the analytics use case hands events to: each event becomes a TrackingEvent of the
 * same name and values, sent to the tracking provider (the app's composite of every provider) on
 * subscription. The values passed along with the event are the ids of providers to leave out.
 */
public final class AnalyticsManager implements AnalyticsTracker {
    public final TrackingProvider trackingProvider;

    public AnalyticsManager(TrackingProvider trackingProvider) {
        Intrinsics.checkNotNullParameter(trackingProvider, "trackingProvider");
        this.trackingProvider = trackingProvider;
    }

    @Override
    public final CompletableCreate track(Event event, String... values) {
        Intrinsics.checkNotNullParameter(event, "event");
        return new CompletableCreate(emitter -> {
            if (event.key == null) {
                throw new IllegalArgumentException("An analytics event needs a name: " + event);
            }
            Map<String, Object> data = event instanceof Event.MapEvent ? ((Event.MapEvent) event).data : null;
            trackingProvider.track(new TrackingEvent(event.key, data), values);
            emitter.onComplete();
        });
    }
}
