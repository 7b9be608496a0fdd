/*
 * Contract for a tracker that records a TrackingEvent with any number of string values and reports
 * a String id.
 */
package tracking;

import tracking2.TrackingEvent;

public interface TrackingProvider {
    void track(TrackingEvent trackingEvent, String... values);

    String getId();
}
