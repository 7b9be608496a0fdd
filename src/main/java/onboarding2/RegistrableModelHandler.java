/*
 * Acts on the registrability answer. A registrable result sends the start-registration analytics
 * event, then posts navigation to the first onboarding step, carrying an OnBoardingRegisterInfo
 * copied from the model. Any other result raises the non-registrable flag instead.
 */
package onboarding2;

import app.analytics.AnalyticsEvent;
import api.model.OnBoardingRegisterInfo;
import api.model.RegistableModel;
import router.NavigationEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RegistrableModelHandler extends Lambda implements Function1 {
    public final OnBoardingViewModel viewModel;

    public RegistrableModelHandler(OnBoardingViewModel onBoardingViewModel) {
        super(1);
        this.viewModel = onBoardingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        RegistableModel registableModel = (RegistableModel) obj;
        Intrinsics.checkNotNullParameter(registableModel, "registrableModel");
        if (registableModel.isRegistrable()) {
            // The analytics event goes out before the navigation event is posted.
            this.viewModel.sendAnalyticEvent(AnalyticsEvent.RegisterStartButton.INSTANCE);
            OnBoardingViewModel onBoardingViewModel = this.viewModel;
            // The last argument repeats isRegistrable, which returned true for this branch to run.
            OnBoardingRegisterInfo onBoardingRegisterInfo = new OnBoardingRegisterInfo(registableModel.getClient(), registableModel.getEmail(), registableModel.getRequestStatus(), registableModel.getRegisterProcessId(), registableModel.getPhone(), registableModel.isRegistrable());
            onBoardingViewModel.postEvent(NavigationEvent.ON_BOARDING_STEP1_FROM_ON_BOARDING_REGISTER, onBoardingRegisterInfo);
        } else {
            this.viewModel.nonRegistrableMutable.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
