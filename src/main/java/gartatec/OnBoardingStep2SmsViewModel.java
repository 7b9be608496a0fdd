package gartatec;

import androidx.lifecycle.s_2;

import app.base.BaseViewModel;
import api.model.RegisterStepRequest;
import usecase.RegisterUserUseCase;

/**
 * Each mutable flag is exposed through a second field that refers to the same object. The OTP
 * result and error handlers write the mutable ones.
 */
public final class OnBoardingStep2SmsViewModel extends BaseViewModel {
    public RegisterStepRequest registerRequest;
    public final RegisterUserUseCase registerUseCase;
    public final String tag;
    public final s_2<Boolean> mutableRegisterError;
    public final s_2 registerError;
    public final s_2<Boolean> mutableExpired;
    public final s_2 expired;
    public final s_2<Boolean> mutableBlocked;
    public final s_2 blocked;
    public final s_2<Boolean> mutableConsumed;
    public final s_2 consumed;
    public final s_2<Boolean> mutableInvalid;
    public final s_2 invalid;
    public final s_2<Boolean> mutableLoading;
    public final s_2 loading;

    public OnBoardingStep2SmsViewModel(RegisterUserUseCase registerUseCase) {
        super(null);
        zc.j_2.f(registerUseCase, "registerUseCase");
        this.registerUseCase = registerUseCase;
        // Log tag used by the error handlers.
        this.tag = OnBoardingStep2SmsViewModel.class.getSimpleName();
        this.mutableRegisterError = new s_2<>();
        this.registerError = this.mutableRegisterError;
        this.mutableExpired = new s_2<>();
        this.expired = this.mutableExpired;
        this.mutableBlocked = new s_2<>();
        this.blocked = this.mutableBlocked;
        this.mutableConsumed = new s_2<>();
        this.consumed = this.mutableConsumed;
        this.mutableInvalid = new s_2<>();
        this.invalid = this.mutableInvalid;
        this.mutableLoading = new s_2<>();
        this.loading = this.mutableLoading;
    }

    @Override
    public final void reset() {
    }

    /**
     * Must be called before any handler that reads registerRequest, because they all dereference
     * it.
     */
    public final void setRegisterRequest(RegisterStepRequest requestModel) {
        this.registerRequest = requestModel;
    }
}
