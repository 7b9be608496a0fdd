/*
 * Second stage of the registration check. Given an access token, it builds a
 * RegistableRequestModel from that token and the prepared document, then runs the registrability
 * use case. A result goes through RegistrableForwarder to RegistrableModelHandler, and an error
 * goes to ThrowableHandler. The subscription is recorded in the view model's disposables.
 */
package onboarding2;

import api.model.RegistableRequestModel;
import app.permissions.ChannelIdAdapter;
import app.permissions.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class TokenHandler extends Lambda implements Function1 {
    public final OnBoardingViewModel viewModel;
    /**
     * The document as prepared when the check began; the input is not read again here.
     */
    public final String nif;

    public TokenHandler(OnBoardingViewModel onBoardingViewModel, String str) {
        super(1);
        this.viewModel = onBoardingViewModel;
        this.nif = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "token");
        OnBoardingViewModel onBoardingViewModel = this.viewModel;
        RegistrableModelHandler registrableModelHandler = new RegistrableModelHandler(onBoardingViewModel);
        onBoardingViewModel.getClass();
        // The token is the first field of the request model, and the document the second.
        Single single = onBoardingViewModel.checkIsRegistrableUseCase.execute(new RegistableRequestModel(str, this.nif));
        RegistrableForwarder registrableForwarder = new RegistrableForwarder(registrableModelHandler);
        FunctionAdapter functionAdapter = new FunctionAdapter(25, registrableForwarder);
        ThrowableHandler throwableHandler = new ThrowableHandler(onBoardingViewModel);
        ChannelIdAdapter channelIdAdapter = new ChannelIdAdapter(24, throwableHandler);
        // The success consumer comes first and the error consumer second.
        ConsumerSingleObserver consumerPair = new ConsumerSingleObserver<>(functionAdapter, channelIdAdapter);
        single.subscribe(consumerPair);
        // Added only after subscribe, so the collection holds the live request.
        onBoardingViewModel.disposables.add(consumerPair);
        return Unit.INSTANCE;
    }
}
