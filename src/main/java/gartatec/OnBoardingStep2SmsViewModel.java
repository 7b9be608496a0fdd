/*
 * View model for the SMS code step of onboarding. It keeps one RegisterStepRequest, set from
 * outside through setRegisterRequest, and uses it to either check a typed code or ask for a resend
 * through RegisterUserUseCase. Each call returns an RxJava Single whose result goes to a small
 * handler class; that class writes into this object's one-shot LiveData fields or posts
 * navigation, and every subscription is kept in the inherited disposables. setRegisterRequest must
 * run before validateCode or resendCode, since both throw a NullPointerException on a null
 * request.
 */
package gartatec;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.SingleLiveEvent;
import api.model.RegisterModel;
import api.model.RegisterRequestData;
import api.model.RegisterStepRequest;
import io.reactivex.Single;
import usecase.RegisterUserUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingStep2SmsViewModel extends BaseViewModel {
    /**
     * Shared with the handlers, which read it and replace it after a valid code; null until
     * setRegisterRequest is called.
     */
    public RegisterStepRequest registerRequest;
    public final RegisterUserUseCase registerUseCase;
    /**
     * Simple class name, used as the log tag by the error handlers.
     */
    public final String tag;
    /**
     * Each mutable field is a SingleLiveEvent and its public twin is the same object, so observers
     * of registerError see exactly what the handlers set here.
     */
    public final MutableLiveData<Boolean> mutableRegisterError;
    public final MutableLiveData registerError;
    public final MutableLiveData<Boolean> mutableExpired;
    public final MutableLiveData expired;
    public final MutableLiveData<Boolean> mutableBlocked;
    public final MutableLiveData blocked;
    public final MutableLiveData<Boolean> mutableConsumed;
    public final MutableLiveData consumed;
    public final MutableLiveData<Boolean> mutableInvalid;
    public final MutableLiveData invalid;
    public final MutableLiveData<Boolean> mutableLoading;
    public final MutableLiveData loading;

    public OnBoardingStep2SmsViewModel(RegisterUserUseCase registerUseCase) {
        super(null);
        Intrinsics.checkNotNullParameter(registerUseCase, "registerUseCase");
        this.registerUseCase = registerUseCase;
        this.tag = OnBoardingStep2SmsViewModel.class.getSimpleName();
        this.mutableRegisterError = new SingleLiveEvent<>();
        this.registerError = this.mutableRegisterError;
        this.mutableExpired = new SingleLiveEvent<>();
        this.expired = this.mutableExpired;
        this.mutableBlocked = new SingleLiveEvent<>();
        this.blocked = this.mutableBlocked;
        this.mutableConsumed = new SingleLiveEvent<>();
        this.consumed = this.mutableConsumed;
        this.mutableInvalid = new SingleLiveEvent<>();
        this.invalid = this.mutableInvalid;
        this.mutableLoading = new SingleLiveEvent<>();
        this.loading = this.mutableLoading;
    }

    @Override
    public final void reset() {
    }

    public final void setRegisterRequest(RegisterStepRequest requestModel) {
        this.registerRequest = requestModel;
    }

    /**
     * Sends the typed code for the SMS step (confirmarSms) of the stored request. The server's
     * verdict goes to OtpResultHandler, which continues on OTP_VALIDA; a failed call raises
     * registerError. OtpResultHandler is given the e-mail, which it keeps in the e-mail slot.
     */
    public final void validateCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        RegisterStepRequest stored = this.registerRequest;
        Intrinsics.checkNotNull(stored);
        // Only client, process id, typed code, optId and phone number are carried over; the three
        // middle slots stay null and the last argument is 0.
        RegisterRequestData data = new RegisterRequestData(stored.data.getClient(), stored.data.getIdProcessRegister(), null, null, null, code, stored.data.getOptId(), stored.data.getPhoneNumber(), 0);
        // The stored token is kept.
        Single<RegisterModel> check = this.registerUseCase.execute(new RegisterStepRequest(data, 2, stored.token));
        OtpResultHandler onVerdict = new OtpResultHandler(this, stored.data.getEmail());
        OtpErrorLogHandler onError = new OtpErrorLogHandler(this);
        this.disposables.add(check.subscribe(onVerdict::invoke, onError::invoke));
    }

    /**
     * Asks the server to send the SMS code again with the stored request. Success turns loading
     * on, which the screen shows as "resent"; a failed call raises registerError.
     */
    public final void resendCode() {
        RegisterStepRequest stored = this.registerRequest;
        Intrinsics.checkNotNull(stored);
        // The stored request is sent unchanged, so a resend repeats whatever step it holds.
        Single<RegisterModel> resend = this.registerUseCase.execute(stored);
        OtpSubmitHandler onResent = new OtpSubmitHandler(this, stored.data.getEmail());
        OtpErrorReporter onError = new OtpErrorReporter(this);
        this.disposables.add(resend.subscribe(onResent::invoke, onError::invoke));
    }
}
