/*
 * Holds login screen state and decides navigation after login. Preferences are read and written
 * through the two injected use cases, and each Rx subscription is added to the inherited
 * disposables. Navigation goes out through events and postEvent from BaseViewModel.
 * navigateAfterLogin picks the destination from configuration.type, the success flag and the
 * biometric LiveData. retrieveBiometricSetting hands the stored biometric setting to handlers that
 * receive this view model.
 */
package app.permission;

import androidx.lifecycle.MutableLiveData;
import api.model.LoginAuthModel;
import api.model.PreferenceModel;
import app.analytics.AnalyticsEvent;
import app.base.BaseViewModel;
import app.base.SingleLiveEvent;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import router.NavigationCommand;
import router.NavigationEvent;
import usecase.GetPreferenceUseCase;
import usecase.SavePreferenceUseCase;
import usecase.TrackAnalyticsUseCase;
import permission2.PermissionItem;
import io.reactivex.Completable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import app.marketing.SdkCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends BaseViewModel {
    public final GetPreferenceUseCase getPreferenceUseCase;
    public final SavePreferenceUseCase savePreferenceUseCase;

    /**
     * Set from outside; navigateAfterLogin treats null as type 0.
     */
    public LoginAuthModel configuration;

    public final MutableLiveData<Boolean> biometricState = new MutableLiveData<>(null);

    /**
     * This is the same LiveData instance as biometricState, so a value set through either name is
     * seen through both.
     */
    public final MutableLiveData biometric = biometricState;
    public final MutableLiveData navigation = new MutableLiveData<>();

    public LoginViewModel(GetPreferenceUseCase getPreferenceUseCase,
                          SavePreferenceUseCase savePreferenceUseCase,
                          TrackAnalyticsUseCase eventAnalyticsUseCase) {
        super(eventAnalyticsUseCase);

        this.getPreferenceUseCase = getPreferenceUseCase;
        this.savePreferenceUseCase = savePreferenceUseCase;
    }

    /**
     * There are three outcomes. Configuration type 2 posts BACK whatever success is. Otherwise,
     * success saves PREF_LOGIN_FIRST as false, adds the biometric item when biometric is TRUE, and
     * then goes to SETTINGS_FROM_LOGIN. In every other case HOME_FROM_LOGIN is posted with TRUE.
     * Example: a null configuration with success false gives HOME_FROM_LOGIN.
     */
    public static void navigateAfterLogin(LoginViewModel loginViewModel,
                                          boolean success) {
        if ((loginViewModel.configuration != null ? loginViewModel.configuration.type : 0) == 2) {
            NavigationCommand navigationCommand = new NavigationCommand(NavigationEvent.BACK, null);
            loginViewModel.events.setValue(navigationCommand);

        } else if (success) {
            PreferenceModel preferenceModel = new PreferenceModel(Boolean.FALSE, "PREF_LOGIN_FIRST");
            SavePreferenceUseCase savePreference = loginViewModel.savePreferenceUseCase;
            Completable saveLoginFirst = savePreference.execute(preferenceModel);
            Completable saveBiometric;
            // areEqual is null-safe, so a biometric value of null or FALSE both skip the extra
            // save.
            if (Intrinsics.areEqual(loginViewModel.biometric.getValue(), Boolean.TRUE)) {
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
                saveBiometric = Completable.complete();
            }
            // andThen subscribes to the biometric save only after the login-first save completes.
            // If that first save fails, the second never runs and onError fires.
            Completable saveAll = saveLoginFirst.andThen(saveBiometric);
            Action onComplete = () -> loginViewModel.postEvent(NavigationEvent.SETTINGS_FROM_LOGIN, null);
            // On error, SettingsNavigationLambda still posts SETTINGS_FROM_LOGIN, so the user
            // moves on whether or not the saves succeed.
            SdkCallbackAdapter onError = new SdkCallbackAdapter(12, new SettingsNavigationLambda(loginViewModel));
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            saveAll.subscribe(observer);

            loginViewModel.disposables.add(observer);

        } else {
            loginViewModel.postEvent(NavigationEvent.HOME_FROM_LOGIN, Boolean.TRUE);
        }
    }

    /**
     * The biometric setting the login screen applies: on when the stored PREF_SETTING_BIOMETRIC
     * item is active and the device can authenticate; without a stored item, whether it can.
     */
    public final MutableLiveData<Boolean> getBiometricSetting() {
        return biometricState;
    }

    /**
     * Addresses the login screen opens outside the app.
     */
    public final SingleLiveEvent<String> externalUrl = new SingleLiveEvent<>();

    /**
     * Reads the stored PREF_SETTING_BIOMETRIC item. The loaded value goes to
     * PermissionStateUpdater and a read error goes to BiometricSettingFallbackLambda; both are
     * given this view model and isAvailable.
     */
    public final void retrieveBiometricSetting(boolean isAvailable) {
        Single<PreferenceModel> setting = getPreferenceUseCase.execute(new GetPreferenceUseCase.PreferenceKey(PermissionItem.class, "PREF_SETTING_BIOMETRIC"));
        PermissionStateUpdater onLoaded = new PermissionStateUpdater(this, isAvailable);
        BiometricSettingFallbackLambda onMissing = new BiometricSettingFallbackLambda(this, isAvailable);
        ConsumerSingleObserver<PreferenceModel> observer = new ConsumerSingleObserver<>(onLoaded::invoke, onMissing::invoke);
        setting.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void reset() {
        // Each reset records a new login screen view event.
        sendAnalyticEvent(new AnalyticsEvent.LoginScreenView());
    }
}
