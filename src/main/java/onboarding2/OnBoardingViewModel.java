/*
 * Holds the onboarding identification state: three patterns that decide whether a document string
 * is valid, and LiveData flags for validation, registrability, service errors and non-registrable
 * results. Each exposed flag is the same object as its mutable field, so a write through the
 * mutable field reaches the exposed flag's observers. The two use cases are kept for the callbacks
 * that run the token and registrability requests.
 */
package onboarding2;

import androidx.lifecycle.MutableLiveData;
import app.base.BaseViewModel;
import app.base.SingleLiveEvent;
import usecase.GetAccessTokenUseCase;
import usecase.RegistableUseCase;
import usecase.TrackAnalyticsUseCase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import androidx.lifecycle.Observer;
import java.util.Locale;

public final class OnBoardingViewModel extends BaseViewModel {
    public final RegistableUseCase checkIsRegistrableUseCase;
    public final GetAccessTokenUseCase getAccessTokenUseCase;
    public final MutableLiveData<Boolean> nonRegistrableMutable;
    public final MutableLiveData<Boolean> nonRegistrable;
    public final MutableLiveData<Boolean> registrableMutable;
    public final MutableLiveData<Boolean> registrable;
    public final MutableLiveData<Boolean> showValidationMutable;
    public final MutableLiveData<Boolean> showValidation;
    /**
     * Eight digits, then one upper-case letter other than I, O or U: "12345678Z" passes and
     * "12345678I" fails.
     */
    public final Regex dniValidator = new Regex("(^\\d{8}[A-Z&&[^IÑOU]])");
    /**
     * X, Y or Z, then seven digits, then the same restricted letter, as in "X1234567L".
     */
    public final Regex nieValidator = new Regex("(^[XYZ]\\d{7}[A-Z&&[^IÑOU]])");
    /**
     * Three letters of either case, then six digits, as in "ABC123456".
     */
    public final Regex passportValidator = new Regex("(^[a-zA-Z]{3}\\d{6})");
    public final MutableLiveData<Boolean> serviceErrorMutable = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> serviceError;

    @Override
    public final void reset() {
    }

    public OnBoardingViewModel(GetAccessTokenUseCase getAccessTokenUseCase, RegistableUseCase registableUseCase, TrackAnalyticsUseCase trackAnalyticsUseCase) {
        super(trackAnalyticsUseCase);
        Intrinsics.checkNotNullParameter(getAccessTokenUseCase, "getAccessTokenUseCase");
        Intrinsics.checkNotNullParameter(registableUseCase, "checkIsRegistrableUseCase");
        Intrinsics.checkNotNullParameter(trackAnalyticsUseCase, "eventAnalyticsUseCase");
        this.getAccessTokenUseCase = getAccessTokenUseCase;
        this.checkIsRegistrableUseCase = registableUseCase;
        Boolean bool = Boolean.TRUE;
        // Validation and registrable both start as true, so an observer receives true as soon as
        // it becomes active.
        this.showValidationMutable = new MutableLiveData<>(bool);
        this.showValidation = this.showValidationMutable;
        this.registrableMutable = new MutableLiveData<>(bool);
        this.registrable = this.registrableMutable;
        this.serviceError = this.serviceErrorMutable;
        this.nonRegistrableMutable = new SingleLiveEvent<>();
        this.nonRegistrable = this.nonRegistrableMutable;
    }

    /**
     * The document the user submitted, as prepared by prepareIdentification. Each value set here
     * is checked and published through registrable, which starts the registrability check.
     */
    public final MutableLiveData<String> identification = new MutableLiveData<>();
    public final Observer<String> identificationObserver = this::publishIdentification;

    {
        // observeForever ignores lifecycles, so this observer stays registered until onCleared
        // removes it. Without that removal, the LiveData would keep the observer, and this view
        // model with it, reachable.
        identification.observeForever(identificationObserver);
    }

    @Override
    public void onCleared() {
        identification.removeObserver(identificationObserver);
        super.onCleared();
    }

    public final void publishIdentification(String document) {
        registrableMutable.setValue(isValidDocument(document));
    }

    /**
     * The typed text without surrounding spaces and in upper case, as the server stores documents.
     */
    public final String prepareIdentification(String document) {
        // Locale.ROOT makes upper-casing the same on every device, whatever its language settings.
        // A null input yields an empty string, which no pattern accepts.
        return document == null ? "" : document.trim().toUpperCase(Locale.ROOT);
    }

    public final boolean isValidDocument(String str) {
        // Each pattern must match the whole string, and the first match ends the check.
        return this.dniValidator.matches(str) || this.nieValidator.matches(str) || this.passportValidator.matches(str);
    }
}
