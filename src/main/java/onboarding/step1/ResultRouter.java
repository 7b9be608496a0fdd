/*
 * Last step after a successful register response. It posts the navigation event to step 2,
 * choosing the SMS variant for card 3, and passes the pending request along as the event's
 * payload.
 */
package onboarding.step1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import api.model.RegisterModel;
import router.NavigationEvent;

public final class ResultRouter extends Lambda implements Function1 {
    public final int resultType;
    public final OnBoardingViewModel viewModel;

    public ResultRouter(int i, OnBoardingViewModel onBoardingViewModel) {
        super(1);
        this.resultType = i;
        this.viewModel = onBoardingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        RegisterModel registerModel = (RegisterModel) obj;
        int i = this.resultType;
        OnBoardingViewModel onBoardingViewModel = this.viewModel;
        // Card 3 navigates without looking at the response. Other cards need a non-null response,
        // or they raise errorEvent.
        if (i == 3) {
            onBoardingViewModel.postEvent(NavigationEvent.ON_BOARDING_STEP2_SMS_FROM_ON_BOARDING_STEP1, onBoardingViewModel.pendingRequest);
        } else if (registerModel != null) {
            onBoardingViewModel.postEvent(NavigationEvent.ON_BOARDING_STEP2_FROM_ON_BOARDING_STEP1, onBoardingViewModel.pendingRequest);
        } else {
            onBoardingViewModel.errorEvent.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
