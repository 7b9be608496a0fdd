package onboarding2;

import api.model.RegistableRequestModel;
import app.permissions.ChannelIdAdapter;
import app.permissions.FunctionAdapter;

/**
 * The second step of the check. It uses the fetched token and the document text captured at
 * construction to ask whether the user can register.
 */
public final class TokenHandler extends zc.k_2 implements yc.l_2 {
    public final OnBoardingViewModel viewModel;
    public final String userId;

    public TokenHandler(OnBoardingViewModel onBoardingViewModel, String str) {
        super(1);
        this.viewModel = onBoardingViewModel;
        this.userId = str;
    }

    @Override
    public final Object i(Object obj) {
        String str = (String) obj;
        zc.j_2.f(str, "token");
        OnBoardingViewModel onBoardingViewModel = this.viewModel;
        RegistrableModelHandler registrableModelHandler = new RegistrableModelHandler(onBoardingViewModel);
        onBoardingViewModel.getClass();
        zb.f_2 single = onBoardingViewModel.checkIsRegistrableUseCase.execute(new RegistableRequestModel(str, this.userId));
        RegistrableForwarder registrableForwarder = new RegistrableForwarder(registrableModelHandler);
        FunctionAdapter functionAdapter = new FunctionAdapter(25, registrableForwarder);
        ThrowableHandler throwableHandler = new ThrowableHandler(onBoardingViewModel);
        // Any failure here sets serviceError, the same as a token failure. Success goes through
        // RegistrableForwarder to RegistrableModelHandler.
        ChannelIdAdapter channelIdAdapter = new ChannelIdAdapter(24, throwableHandler);
        gc.c_2 consumerPair = new gc.c_2<>(functionAdapter, channelIdAdapter);
        single.a(consumerPair);
        onBoardingViewModel.disposables.b(consumerPair);
        return oc.j_2.a;
    }
}
