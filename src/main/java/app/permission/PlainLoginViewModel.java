/*
 * View model with no state of its own; it passes the analytics use case to BaseViewModel and
 * ignores reset.
 */
package app.permission;

import app.base.BaseViewModel;
import usecase.TrackAnalyticsUseCase;

public final class PlainLoginViewModel extends BaseViewModel {

    public PlainLoginViewModel(TrackAnalyticsUseCase eventAnalyticsUseCase) {
        super(eventAnalyticsUseCase);
    }

    @Override
    public final void reset() {

    }
}
