package onboarding;

import app.base.BaseViewModel;

import usecase.TrackAnalyticsUseCase;

/**
 * View model of the registration's exit screen. It holds no state: the screen's two buttons post
 * their navigation events through it.
 */
public final class OnBoardingExitViewModel extends BaseViewModel {

    public OnBoardingExitViewModel(TrackAnalyticsUseCase eventAnalyticsUseCase) {
        super(eventAnalyticsUseCase);
    }

    @Override
    public void reset() {
    }
}
