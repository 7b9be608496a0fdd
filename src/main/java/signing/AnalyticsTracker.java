/*
 * The contract for recording an analytics Event with optional string values. Each call returns a
 * CompletableCreate to the caller.
 */
package signing;

import api.model.Event;

import rx.operators.CompletableCreate;

public interface AnalyticsTracker {

    CompletableCreate track(Event event, String... values);
}
