/*
 * View model that holds a public enabled flag, passes the analytics use case to BaseViewModel and
 * does nothing on reset.
 */
package app.permission;

import app.base.BaseViewModel;
import usecase.TrackAnalyticsUseCase;

public final class BiometricLoginViewModel extends BaseViewModel {

    public boolean enabled;

    public BiometricLoginViewModel(TrackAnalyticsUseCase eventAnalyticsUseCase) {
        super(eventAnalyticsUseCase);
    }

    @Override
    public final void reset() {

    }
}
