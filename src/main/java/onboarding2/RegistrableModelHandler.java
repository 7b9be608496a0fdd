package onboarding2;

import app.analytics.AnalyticsEvent;
import api.model.OnBoardingRegisterInfo;
import api.model.RegistableModel;
import router.NavigationEvent;

public final class RegistrableModelHandler extends zc.k_2 implements yc.l_2 {
    public final OnBoardingViewModel viewModel;

    public RegistrableModelHandler(OnBoardingViewModel onBoardingViewModel) {
        super(1);
        this.viewModel = onBoardingViewModel;
    }

    @Override
    public final Object i(Object obj) {
        RegistableModel registableModel = (RegistableModel) obj;
        zc.j_2.f(registableModel, "registrableModel");
        // If registrable, log the start event, then navigate to step 1 with the client, email,
        // status, process id, phone and flag copied into OnBoardingRegisterInfo. Otherwise only
        // nonRegistrable is set to true, with no navigation.
        if (registableModel.isRegistrable()) {
            this.viewModel.sendAnalyticEvent(AnalyticsEvent.RegisterStartButton.INSTANCE);
            OnBoardingViewModel onBoardingViewModel = this.viewModel;
            OnBoardingRegisterInfo onBoardingRegisterInfo = new OnBoardingRegisterInfo(registableModel.getClient(), registableModel.getEmail(), registableModel.getRequestStatus(), registableModel.getRegisterProcessId(), registableModel.getPhone(), registableModel.isRegistrable());
            onBoardingViewModel.postEvent(NavigationEvent.ON_BOARDING_STEP1_FROM_ON_BOARDING_REGISTER, onBoardingRegisterInfo);
        } else {
            this.viewModel.nonRegistrableMutable.j(Boolean.TRUE);
        }
        return oc.j_2.a;
    }
}
