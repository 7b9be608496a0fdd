package onboarding2;

import androidx.lifecycle.s_2;
import app.base.BaseViewModel;
import usecase.GetAccessTokenUseCase;
import usecase.RegistableUseCase;
import usecase.TrackAnalyticsUseCase;

public final class OnBoardingViewModel extends BaseViewModel {
    public final RegistableUseCase checkIsRegistrableUseCase;
    public final GetAccessTokenUseCase getAccessTokenUseCase;
    /**
     * Each public field below is the same object as its Mutable partner, not a read-only copy.
     */
    public final s_2<Boolean> nonRegistrableMutable;
    public final s_2<Boolean> nonRegistrable;
    public final s_2<Boolean> registrableMutable;
    public final s_2<Boolean> registrable;
    public final s_2<Boolean> showValidationMutable;
    public final s_2<Boolean> showValidation;
    /**
     * Eight digits then one uppercase letter other than I, O or U, for example "12345678A".
     */
    public final gd.c_2 dniValidator = new gd.c_2("(^\\d{8}[A-Z&&[^IÑOU]])");
    /**
     * X, Y or Z, then seven digits, then the same letter rule, for example "X1234567B".
     */
    public final gd.c_2 nieValidator = new gd.c_2("(^[XYZ]\\d{7}[A-Z&&[^IÑOU]])");
    /**
     * Three letters of either case then six digits, for example "ABC123456".
     */
    public final gd.c_2 passportValidator = new gd.c_2("(^[a-zA-Z]{3}\\d{6})");
    public final s_2<Boolean> serviceErrorMutable = new s_2<>();
    public final s_2<Boolean> serviceError;

    @Override
    public final void reset() {
    }

    public OnBoardingViewModel(GetAccessTokenUseCase getAccessTokenUseCase, RegistableUseCase registableUseCase, TrackAnalyticsUseCase trackAnalyticsUseCase) {
        super(trackAnalyticsUseCase);
        zc.j_2.f(getAccessTokenUseCase, "getAccessTokenUseCase");
        zc.j_2.f(registableUseCase, "checkIsRegistrableUseCase");
        zc.j_2.f(trackAnalyticsUseCase, "eventAnalyticsUseCase");
        this.getAccessTokenUseCase = getAccessTokenUseCase;
        this.checkIsRegistrableUseCase = registableUseCase;
        // showValidation and registrable start as true. serviceError and nonRegistrable start with
        // no value.
        Boolean bool = Boolean.TRUE;
        this.showValidationMutable = new s_2<>(bool);
        this.showValidation = this.showValidationMutable;
        this.registrableMutable = new s_2<>(bool);
        this.registrable = this.registrableMutable;
        this.serviceError = this.serviceErrorMutable;
        this.nonRegistrableMutable = new s_2<>();
        this.nonRegistrable = this.nonRegistrableMutable;
    }

    public final boolean isValidDocument(String str) {
        // The document is valid if any of the three patterns accepts it, checked in this order.
        return this.dniValidator.a(str) || this.nieValidator.a(str) || this.passportValidator.a(str);
    }
}
