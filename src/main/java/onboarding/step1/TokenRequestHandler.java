/*
 * Receives the access token and builds the register request for the chosen card. It stores that
 * request in the view model's pendingRequest, then sends it through registerUseCase. The response
 * goes to ResponseHandler, which may hand over to the ResultRouter created here, and failures go
 * to RequestErrorHandler. pendingRequest is written before subscribing because both response
 * handlers read it.
 */
package onboarding.step1;

import app.permissions.FunctionAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import api.model.OnBoardingRegisterInfo;
import api.model.RegisterRequestData;
import api.model.RegisterStepRequest;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import onboarding3.InsuranceData;
import app.permissions.ChannelIdAdapter;
import io.reactivex.Single;

public final class TokenRequestHandler extends Lambda implements Function1 {
    public final int cardSelection;
    /**
     * Policy data, needed only for card 2; when it is null, that card produces no request.
     */
    public final InsuranceData selectedPolicy;
    public final OnBoardingViewModel viewModel;
    public final OnBoardingRegisterInfo userData;

    public TokenRequestHandler(OnBoardingViewModel onBoardingViewModel, int i, OnBoardingRegisterInfo onBoardingRegisterInfo, InsuranceData insuranceData) {
        super(1);
        this.viewModel = onBoardingViewModel;
        this.cardSelection = i;
        this.userData = onBoardingRegisterInfo;
        this.selectedPolicy = insuranceData;
    }

    @Override
    public final Object invoke(Object obj) {
        RegisterStepRequest registerStepRequest;
        String apiToken = (String) obj;
        Intrinsics.checkNotNullParameter(apiToken, "token");
        int i = this.cardSelection;
        OnBoardingViewModel onBoardingViewModel = this.viewModel;
        ResultRouter resultRouter = new ResultRouter(i, onBoardingViewModel);
        onBoardingViewModel.getClass();
        OnBoardingRegisterInfo userData = this.userData;
        // Card 1 sends only the user id and registration process id. Card 3 adds the user's email
        // and phone number. Card 2 adds policy number, insurance type, email and phone from the
        // selected policy. The trailing integers differ per card and are passed unchanged.
        if (i == 1) {
            String userId = userData.userId;
            String optId = userData.idRegistrationProcess;
            registerStepRequest = new RegisterStepRequest(new RegisterRequestData(userId, optId, null, null, null, null, null, null, 252), 4, apiToken);
        } else if (i == 3) {
            String userId3 = userData.userId;
            String optId3 = userData.idRegistrationProcess;
            String phoneNumber2 = userData.phoneNumber;
            String email2 = userData.email;
            registerStepRequest = new RegisterStepRequest(new RegisterRequestData(userId3, optId3, email2, null, null, null, null, phoneNumber2, 120), 1, apiToken);
        } else if (i == 2) {
            InsuranceData insuranceData = this.selectedPolicy;
            if (insuranceData != null) {
                String userId2 = userData.userId;
                String optId2 = userData.idRegistrationProcess;
                String policyNumber = insuranceData.insuranceNumber;
                String insuranceType = insuranceData.insuranceType;
                String email = insuranceData.email;
                String phoneNumber = insuranceData.phoneNumber;
                // Email and phone here come from the policy, not from the user data as for card 3.
                registerStepRequest = new RegisterStepRequest(new RegisterRequestData(userId2, optId2, email, policyNumber, insuranceType, null, null, phoneNumber, 96), 3, apiToken);
            } else {
                registerStepRequest = null;
            }
        } else {
            registerStepRequest = null;
        }
        // Stored even when null, so a failed build also clears the previous request before the
        // exception below.
        onBoardingViewModel.pendingRequest = registerStepRequest;
        if (registerStepRequest != null) {
            Single executeV2 = onBoardingViewModel.registerUseCase.execute(registerStepRequest);
            ResponseHandler responseHandler = new ResponseHandler(onBoardingViewModel, i, userData, resultRouter);
            FunctionAdapter functionAdapter = new FunctionAdapter(20, responseHandler);
            RequestErrorHandler requestErrorHandler = new RequestErrorHandler(onBoardingViewModel);
            ChannelIdAdapter channelIdAdapter = new ChannelIdAdapter(22, requestErrorHandler);
            ConsumerSingleObserver consumerPair = new ConsumerSingleObserver<>(functionAdapter, channelIdAdapter);
            executeV2.subscribe(consumerPair);
            // Kept in disposables alongside the token fetch subscription.
            onBoardingViewModel.disposables.add(consumerPair);
            return Unit.INSTANCE;
        }
        // Reached for a card value other than 1, 2 or 3, or for card 2 with no policy. The
        // exception propagates out of the token success callback.
        throw new IllegalStateException("Something went wrong".toString());
    }
}
