/*
 * Holds the state for onboarding step 1 and starts the verification request. startVerification
 * records an analytics click and fetches an access token. Through TokenRequestHandler, it then
 * sends the register request built for the chosen card. The handlers created along that chain
 * write pendingRequest and push values into errorEvent or missingOptIdEvent, which the fragment
 * observes. Each subscription is added to the base class's disposables.
 */
package onboarding.step1;

import app.permissions.FunctionAdapter;
import androidx.lifecycle.MutableLiveData;
import app.base.BaseViewModel;
import app.base.SingleLiveEvent;
import kotlin.NoWhenBranchMatchedException;
import app.analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import api.model.OnBoardingRegisterInfo;
import api.model.RegisterStepRequest;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import onboarding3.InsuranceData;
import io.reactivex.Single;
import app.update.Utils;
import usecase.GetAccessTokenUseCase;
import usecase.RegisterUserUseCase;
import usecase.TrackAnalyticsUseCase;

public final class OnBoardingViewModel extends BaseViewModel {
    public final GetAccessTokenUseCase accessTokenUseCase;
    public final MutableLiveData<Boolean> errorEvent;
    public final MutableLiveData errorEvents;
    public final RegisterUserUseCase registerUseCase;
    /**
     * Holds the request sent by the most recent verification. TokenRequestHandler sets it before
     * the register call, and ResponseHandler and ResultRouter read it. It is null when the card
     * value produced no request.
     */
    public RegisterStepRequest pendingRequest;
    public final MutableLiveData<Boolean> missingOptIdEvent;
    public final MutableLiveData missingOptIdEvents;
    public final String logTag2 = OnBoardingViewModel.class.getSimpleName();

    public OnBoardingViewModel(GetAccessTokenUseCase getAccessTokenUseCase, RegisterUserUseCase registerUserUseCase, TrackAnalyticsUseCase trackAnalyticsUseCase) {
        super(trackAnalyticsUseCase);
        Intrinsics.checkNotNullParameter(getAccessTokenUseCase, "getAccessTokenUseCase");
        Intrinsics.checkNotNullParameter(registerUserUseCase, "registerUseCase");
        Intrinsics.checkNotNullParameter(trackAnalyticsUseCase, "eventAnalyticsUseCase");
        this.accessTokenUseCase = getAccessTokenUseCase;
        this.registerUseCase = registerUserUseCase;
        // Each event field and its second field refer to one SingleLiveEvent, so a value set on
        // errorEvent is what observers of errorEvents receive.
        MutableLiveData<Boolean> liveData = new SingleLiveEvent<>();
        this.errorEvent = liveData;
        this.errorEvents = liveData;
        MutableLiveData<Boolean> liveData2 = new SingleLiveEvent<>();
        this.missingOptIdEvent = liveData2;
        this.missingOptIdEvents = liveData2;
    }

    @Override
    public final void reset() {
    }

    /**
     * Judged by the label each picks and the data TokenRequestHandler sends, cardSelection is 1
     * for email, 2 for policy number and 3 for SMS. For example, 3 gives i2 = 2 and the SMS label,
     * while a value above 3 throws NoWhenBranchMatchedException.
     */
    public final void startVerification(int i, OnBoardingRegisterInfo onBoardingRegisterInfo, InsuranceData insuranceData) {
        String methodName = "enviadme el codigo de verificacion por email::enviar codigo de verificacion";
        Utils.requireNonZero(i, "cardSelection");
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                methodName = "enviadme el codigo de verificacion por sms::enviar codigo de verificacion";
            } else {
                methodName = "os indico mi numero de poliza :: enviar codigo de verificacion";
            }
        }
        sendAnalyticEvent(new AnalyticsEvent.RegisterClick(methodName));
        TokenRequestHandler tokenRequestHandler = new TokenRequestHandler(this, i, onBoardingRegisterInfo, insuranceData);
        // The token fetch is the first step. Its success value goes through TokenForwarder to
        // TokenRequestHandler, and a failure goes to TokenErrorHandler, which raises errorEvent.
        Single executeV2 = this.accessTokenUseCase.execute(Unit.INSTANCE);
        TokenForwarder tokenForwarder = new TokenForwarder(tokenRequestHandler);
        FunctionAdapter tokenAdapter = new FunctionAdapter(21, tokenForwarder);
        TokenErrorHandler tokenErrorHandler = new TokenErrorHandler(this);
        FunctionAdapter functionAdapter = new FunctionAdapter(21, tokenErrorHandler);
        ConsumerSingleObserver consumerPair = new ConsumerSingleObserver<>(tokenAdapter, functionAdapter);
        executeV2.subscribe(consumerPair);
        // The observer is held in disposables together with the view model's other subscriptions.
        this.disposables.add(consumerPair);
    }
}
