/*
 * Sends each event to every held provider whose id is not among the excluded ids, in the iteration
 * order of the set it was given. Equality and the hash code depend on that set and on identifier.
 * The constructor always sets identifier to null, so getId returns this class's fully qualified
 * name.
 */
package tracking;


import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import tracking2.TrackingEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeTrackingProvider implements TrackingProvider {
    public final String identifier;
    public final Set<TrackingProvider> trackingProviders;

    /**
     * The set is kept by reference, so providers added to it or removed from it later change where
     * events go.
     */
    public CompositeTrackingProvider(final LinkedHashSet<TrackingProvider> trackingProviders) {
        this.trackingProviders = trackingProviders;
        this.identifier = null;

        // The copy is built and then discarded.
        new HashSet<>(trackingProviders);
    }

    @Override
    public void track(final TrackingEvent event, String... excludedProviders) {
        // Ids are matched with equals. With no excluded ids, every provider is kept; an excluded
        // id that matches no provider has no effect.
        List<TrackingProvider> list = trackingProviders
                .stream()
                .filter(element -> !kotlin.collections.ArraysKt.contains(excludedProviders, element.getId()))
                .collect(Collectors.toList());

        for (final TrackingProvider trackingProvider : list) {
            // Each provider is called with no exclusions, so a nested composite sends the event to
            // all of its own providers.
            trackingProvider.track(event);
        }
    }

    @Override
    public String toString() {
        return "RenteviaTrackingProvider(trackingProviders=" + trackingProviders + ", identifier=" + identifier + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CompositeTrackingProvider)) {
            return false;
        }

        CompositeTrackingProvider other = (CompositeTrackingProvider) o;

        if (!Intrinsics.areEqual(trackingProviders, other.trackingProviders)) {
            return false;
        }

        if (!Intrinsics.areEqual(identifier, other.identifier)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = trackingProviders.hashCode();
        // Standard 31-multiplier combination; with identifier null, the result equals the set's
        // own hash code.
        result = 31 * result + (identifier == null ? 0 : identifier.hashCode());
        return result;
    }

    @Override
    public String getId() {
        // Gives "tracking.CompositeTrackingProvider" while identifier is null, and that string can
        // be passed to an outer composite's track to skip this one.
        String id = identifier != null ? identifier : CompositeTrackingProvider.class.getName();
        return id;
    }
}
