package onboarding;

import androidx.lifecycle.s_2;

import app.base.BaseViewModel;

import usecase.RegisterUserUseCase;
import usecase.TrackAnalyticsUseCase;

/**
 * ViewModel for the on boarding screen.
 *
 * @param registerUseCase UseCase for registering a account.
 * @param eventAnalyticsUseCase Use case to track analytics.
 */
public final class OnBoardingViewModel extends BaseViewModel {
    public final RegisterUserUseCase registerUseCase;
    public final s_2<Boolean> isLoading;
    public final s_2<Boolean> loadingState;

    public OnBoardingViewModel(RegisterUserUseCase registerUseCase,
                               TrackAnalyticsUseCase eventAnalyticsUseCase) {
        // The analytics use case goes only to the base class; this class keeps no reference.
        super(eventAnalyticsUseCase);
        this.registerUseCase = registerUseCase;
        s_2<Boolean> isLoading = new s_2<>();
        this.isLoading = isLoading;
        // Both fields hold the same object, so anything done through one is seen through the
        // other.
        this.loadingState = isLoading;
    }

    @Override
    public void reset() {
    }
}
