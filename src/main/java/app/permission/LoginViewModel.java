package app.permission;

import androidx.core.app.c_2;
import androidx.lifecycle.s_2;
import api.model.LoginAuthModel;
import api.model.PreferenceModel;
import app.analytics.AnalyticsEvent;
import app.base.BaseViewModel;
import rx.operators.CompletableAndThen;
import rx.operators.CompletableEmpty;
import domain.UseCase;
import router.NavigationCommand;
import router.NavigationEvent;
import usecase.GetPreferenceUseCase;
import usecase.SavePreferenceUseCase;
import usecase.TrackAnalyticsUseCase;
import permission2.PermissionItem;
import reactive.Completable;
import observers.CallbackPair;
import app.marketing.SdkCallbackAdapter;
import runtime.Intrinsics;

public final class LoginViewModel extends BaseViewModel {
    public final GetPreferenceUseCase getPreferenceUseCase;
    public final SavePreferenceUseCase savePreferenceUseCase;

    public LoginAuthModel configuration;

    public final s_2<Boolean> biometricState = new s_2<>(null);

    /**
     * Alias of biometricState, so both names refer to the same object.
     */
    public final s_2 biometric = biometricState;
    public final s_2 navigation = new s_2<>();

    public LoginViewModel(GetPreferenceUseCase getPreferenceUseCase,
                          SavePreferenceUseCase savePreferenceUseCase,
                          TrackAnalyticsUseCase eventAnalyticsUseCase) {
        super(eventAnalyticsUseCase);

        this.getPreferenceUseCase = getPreferenceUseCase;
        this.savePreferenceUseCase = savePreferenceUseCase;
    }

    public static void navigateAfterLogin(LoginViewModel loginViewModel,
                                          boolean success) {
        // A null configuration counts as type 0. Type 2 always goes back, whatever success is.
        if ((loginViewModel.configuration != null ? loginViewModel.configuration.type : 0) == 2) {
            NavigationCommand navigationCommand = new NavigationCommand(NavigationEvent.BACK, null);
            loginViewModel.events.post(navigationCommand);

        } else if (success) {
            // After a successful login the login-first flag is stored as false.
            PreferenceModel preferenceModel = new PreferenceModel(Boolean.FALSE, "PREF_LOGIN_FIRST");
            UseCase savePreference = loginViewModel.savePreferenceUseCase;
            Completable saveLoginFirst = savePreference.execute(preferenceModel);
            Completable saveBiometric;
            // Any value other than TRUE, including null, skips the biometric permission save.
            if (Intrinsics.areEqual(loginViewModel.biometric.d(), Boolean.TRUE)) {
                saveBiometric = savePreference.execute(
                    new PreferenceModel(
                        new PermissionItem(
                            "PREF_SETTING_BIOMETRIC",
                            "Doy permiso para usar sistemas biometricos para identificarme", false, null, true, 12
                        ),
                        "PREF_SETTING_BIOMETRIC"
                    )
                );
            } else {
                // An empty completable keeps the chain uniform, so one observer handles both
                // cases.
                saveBiometric = CompletableEmpty.INSTANCE;
            }
            Completable saveAll = new CompletableAndThen(saveLoginFirst, saveBiometric);
            c_2 onComplete = new c_2(7, loginViewModel);
            // A failure in either save navigates to settings.
            SdkCallbackAdapter onError = new SdkCallbackAdapter(12, new SettingsNavigationLambda(loginViewModel));
            CallbackPair observer = new CallbackPair(onComplete, onError);
            saveAll.subscribe(observer);

            loginViewModel.disposables.add(observer);

        } else {
            // A failed login goes home with TRUE as the event argument.
            loginViewModel.postEvent(NavigationEvent.HOME_FROM_LOGIN, Boolean.TRUE);
        }
    }

    @Override
    public final void reset() {
        // Each reset records a screen view.
        sendAnalyticEvent(new AnalyticsEvent.ScreenView());
    }
}
