package onboarding2;

import app.marketing.SdkCallbackAdapter;
import app.permissions.FunctionAdapter;
import com.rentevia.mobileui.ui.onboarding.registration.OnBoardingFragment;
import databinding.OnBoardingBinding;

public final class ShowValidationAndContinueFunction extends zc.i_2 implements yc.l_2 {
    public ShowValidationAndContinueFunction(Object obj) {
        super(1, obj, OnBoardingFragment.class, "showValidationAndContinue", "showValidationAndContinue(Z)V");
    }

    @Override
    public final Object i(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.e;
        // The first call only clears firstLoad: no request is made and no error is shown, whatever
        // the value.
        if (booleanValue && !onBoardingFragment.firstLoad) {
            OnBoardingBinding onBoardingBinding = onBoardingFragment.binding;
            if (onBoardingBinding == null) {
                zc.j_2.l("binding");
                throw null;
            }
            // 0 is View.VISIBLE, so the loading view shows while the token and registrability
            // checks run.
            onBoardingBinding.loadingView.setVisibility(0);
            onBoardingFragment.setIdentificationError(false);
            OnBoardingViewModel viewModel = onBoardingFragment.getViewModel();
            OnBoardingBinding onBoardingBinding2 = onBoardingFragment.binding;
            if (onBoardingBinding2 != null) {
                String valueOf = String.valueOf(onBoardingBinding2.identificationInput.getText());
                viewModel.getClass();
                // Two chained requests: fetch an access token, then TokenHandler checks
                // registrability for the typed document. A token failure sets serviceError.
                TokenHandler tokenHandler = new TokenHandler(viewModel, valueOf);
                zb.f_2 single = viewModel.getAccessTokenUseCase.execute(oc.j_2.a);
                StringForwarder stringForwarder = new StringForwarder(tokenHandler);
                SdkCallbackAdapter sdkCallbackAdapter = new SdkCallbackAdapter(26, stringForwarder);
                ErrorHandler errorHandler = new ErrorHandler(viewModel);
                FunctionAdapter functionAdapter = new FunctionAdapter(26, errorHandler);
                gc.c_2 consumerPair = new gc.c_2<>(sdkCallbackAdapter, functionAdapter);
                single.a(consumerPair);
                // The subscription is kept in the view model's disposables.
                viewModel.disposables.b(consumerPair);
            } else {
                zc.j_2.l("binding");
                throw null;
            }
        } else if (!onBoardingFragment.firstLoad) {
            // An invalid document stops loading and shows the identification error.
            onBoardingFragment.hideLoading();
            onBoardingFragment.setIdentificationError(true);
        }
        onBoardingFragment.firstLoad = false;
        return oc.j_2.a;
    }
}
