package usecase;

import api.model.Event;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import scheduling.StorageSource;

import signing.AnalyticsTracker;

import usecase.base.UseCase;

/**
 * Hands analytics events to the tracker.
 */
public final class TrackAnalyticsUseCase extends UseCase<Completable> {
    public final AnalyticsTracker analyticsManager;

    public TrackAnalyticsUseCase(AnalyticsTracker analyticsManager, StorageSource scheduler) {
        super(scheduler, 0);
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.analyticsManager = analyticsManager;
    }

    @Override
    public final Object executeImplementation(Object obj) {
        Event event = (Event) obj;
        Intrinsics.checkNotNullParameter(event, "input");
        // A null event throws first, under the name input. The tracker always receives an empty
        // String array as its second argument.
        return this.analyticsManager.track(event, new String[0]);
    }
}
