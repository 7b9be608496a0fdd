/*
 * Success callback for code validation that sorts the server's verdict on the code. A valid code
 * triggers a second registration call with a new request, whose result goes to
 * OtpNavigationHandler or, on failure, to LoadingResetHandler. The four other outcomes each set
 * one of the view model's one-shot flags. Whatever the verdict, the handler ends by writing its
 * e-mail into the view model's stored request.
 */
package gartatec;

import androidx.lifecycle.MutableLiveData;

import api.model.RegisterModel;
import api.model.RegisterRequestData;
import api.model.RegisterStepRequest;
import app.permissions.ChannelIdAdapter;
import app.permissions.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class OtpResultHandler extends Lambda implements Function1 {
    public final OnBoardingStep2SmsViewModel viewModel;
    /**
     * E-mail taken from the request at validation time; used in the follow-up request and written
     * back at the end.
     */
    public final String email;

    public OtpResultHandler(OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel, String str) {
        super(1);
        this.viewModel = onBoardingStep2SmsViewModel;
        this.email = str;
    }

    @Override
    public final Object invoke(Object o) {
        // String.valueOf means a null verificationCode becomes "null", which falls to the default
        // case instead of breaking the string switch.
        String str = String.valueOf(((RegisterModel) o).verificationCode);
        String str2 = this.email;
        OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel = this.viewModel;
        MutableLiveData<Boolean> state;
        // Status of the entered code as reported by the server
        switch (str) {
            case "OTP_VALIDA":
                {
                    // Each read of registerRequest is checked separately; a null request throws
                    // NullPointerException before any call is made.
                    RegisterStepRequest registerStepRequest = onBoardingStep2SmsViewModel.registerRequest;
                    Intrinsics.checkNotNull(registerStepRequest);
                    RegisterStepRequest registerStepRequest2 = onBoardingStep2SmsViewModel.registerRequest;
                    Intrinsics.checkNotNull(registerStepRequest2);
                    String client = registerStepRequest2.data.getClient();
                    RegisterStepRequest registerStepRequest3 = onBoardingStep2SmsViewModel.registerRequest;
                    Intrinsics.checkNotNull(registerStepRequest3);
                    String idProcessRegister = registerStepRequest3.data.getIdProcessRegister();
                    // The follow-up request is built from the stored client and process id plus
                    // the stored e-mail, and it reuses the stored token.
                    RegisterRequestData registerRequestData = new RegisterRequestData(client, idProcessRegister, str2, null, null, null, null, null, 248);
                    String str3 = registerStepRequest.token;
                    RegisterStepRequest registerStepRequest4 = new RegisterStepRequest(registerRequestData, 4, str3);
                    // Step 2 gets the e-mail request, so that its resend sends the e-mail again.
                    // The SMS fragment stores its own request again when back brings its view back.
                    onBoardingStep2SmsViewModel.setRegisterRequest(registerStepRequest4);
                    Single registration = onBoardingStep2SmsViewModel.registerUseCase.execute(registerStepRequest4);
                    OtpNavigationHandler otpNavigationHandler = new OtpNavigationHandler(onBoardingStep2SmsViewModel);
                    FunctionAdapter functionAdapter = new FunctionAdapter(24, otpNavigationHandler);
                    LoadingResetHandler loadingResetHandler = new LoadingResetHandler(onBoardingStep2SmsViewModel);
                    ChannelIdAdapter channelIdAdapter = new ChannelIdAdapter(23, loadingResetHandler);
                    // The observer routes success to OtpNavigationHandler and errors to
                    // LoadingResetHandler through the two adapters; it is added to disposables so
                    // it is cleared with the view model.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(functionAdapter, channelIdAdapter);
                    registration.subscribe(observer);
                    onBoardingStep2SmsViewModel.disposables.add(observer);
                    break;
                }
            case "OTP_CONSUMIDA":
                state = onBoardingStep2SmsViewModel.mutableConsumed;
                state.setValue(Boolean.TRUE);
                break;
            case "OTP_BLOQUEADA":
                state = onBoardingStep2SmsViewModel.mutableBlocked;
                state.setValue(Boolean.TRUE);
                break;
            case "OTP_EXPIRADA":
                state = onBoardingStep2SmsViewModel.mutableExpired;
                state.setValue(Boolean.TRUE);
                break;
            // Any other text, including "null", counts as an invalid code; for example
            // "OTP_EXPIRADA" sets expired, but "otp_expirada" lands here because the match is
            // case-sensitive.
            default:
                state = onBoardingStep2SmsViewModel.mutableInvalid;
                state.setValue(Boolean.TRUE);
                break;
        }
        // Runs after every branch. For a valid code it touches the new request, which already
        // carries this e-mail, and for the other verdicts it restores the e-mail on the stored
        // request.
        RegisterStepRequest registerStepRequest5 = onBoardingStep2SmsViewModel.registerRequest;
        Intrinsics.checkNotNull(registerStepRequest5);
        String storedEmail = this.email;
        registerStepRequest5.data.setEmail(storedEmail);
        return Unit.INSTANCE;
    }
}
