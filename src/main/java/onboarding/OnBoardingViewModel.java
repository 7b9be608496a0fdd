package onboarding;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import api.model.RegisterModel;
import api.model.RegisterStepRequest;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import usecase.RegisterUserUseCase;
import usecase.TrackAnalyticsUseCase;

/**
 * ViewModel for the on boarding screen.
 *
 * @param registerUseCase UseCase for registering a account.
 * @param eventAnalyticsUseCase Use case to track analytics.
 */
public final class OnBoardingViewModel extends BaseViewModel {
    public final RegisterUserUseCase registerUseCase;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> loadingState;

    public OnBoardingViewModel(RegisterUserUseCase registerUseCase,
                               TrackAnalyticsUseCase eventAnalyticsUseCase) {
        // The analytics use case goes only to the base class; this class keeps no reference.
        super(eventAnalyticsUseCase);
        this.registerUseCase = registerUseCase;
        MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
        this.isLoading = isLoading;
        // Both fields hold the same object, so anything done through one is seen through the
        // other.
        this.loadingState = isLoading;
    }

    @Override
    public void reset() {
    }

    /**
     * Sends the register request again, which makes the server resend its e-mail. Success goes
     * to ResendCodeFunction and failure to ResendErrorFunction; both update isLoading, which the
     * screen observes.
     */
    public final void register(RegisterStepRequest registerRequestModel) {
        Intrinsics.checkNotNullParameter(registerRequestModel, "registerRequestModel");
        ResendCodeFunction onResent = new ResendCodeFunction(registerRequestModel, registerRequestModel.data.getEmail(), this);
        ResendErrorFunction onError = new ResendErrorFunction(this);
        Single<RegisterModel> request = this.registerUseCase.execute(registerRequestModel);
        this.disposables.add(request.subscribe(onResent::invoke, onError::invoke));
    }
}
