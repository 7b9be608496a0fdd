/*
 * Decides where the app goes after the splash screen. reset reads the cached token: with a token
 * it loads the stored biometric setting, and without one it asks loginOrConsent to choose between
 * login and the consent screen. navigateAfterSplash is the exit used once a biometric check ends,
 * and savePreference stores a setting. Each subscription made here is added to the inherited
 * disposables container.
 */
package splash;

import app.auth.pkce.PKCEAuthenticator;

import app.base.BaseViewModel;

import app.base.SingleLiveEvent;

import api.model.PreferenceModel;

import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import permission2.PermissionItem;

import router.NavigationEvent;

import usecase.GetPreferenceUseCase;

import usecase.SavePreferenceUseCase;

public final class SplashViewModel extends BaseViewModel {
    public final SingleLiveEvent<Boolean> biometricEnabled;
    public final GetPreferenceUseCase getPreferenceUseCase;
    public final SavePreferenceUseCase savePreferenceUseCase;

    public SplashViewModel(GetPreferenceUseCase getPreferenceUseCase, SavePreferenceUseCase savePreferenceUseCase) {
        super(null);
        Intrinsics.checkNotNullParameter(getPreferenceUseCase, "getPreferenceUseCase");
        Intrinsics.checkNotNullParameter(savePreferenceUseCase, "savePreferenceUseCase");
        this.getPreferenceUseCase = getPreferenceUseCase;
        this.savePreferenceUseCase = savePreferenceUseCase;
        this.biometricEnabled = new SingleLiveEvent<>();
    }

    /**
     * true, from a completed check, leads home; false, from error, fail or cancel, leads to login.
     */
    public final void navigateAfterSplash(boolean success) {
        NavigationEvent navigationEvent;
        if (success) {
            navigationEvent = NavigationEvent.HOME_FROM_SPLASH;
        } else {
            navigationEvent = NavigationEvent.LOGIN_FROM_SPLASH;
        }
        postEvent(navigationEvent, null);
    }

    @Override
    public final void reset() {
        PKCEAuthenticator authenticator = PKCEAuthenticator.instance;
        if (authenticator == null) {
            // reset needs PKCEAuthenticator.init() to have run first; otherwise it fails here
            // before any lookup starts or any event is posted.
            throw new RuntimeException("You must call PKCEAuthenticator.init() before use it");
        }
        // The cached token is either the token itself or a Result.Failure
        Object cachedToken = authenticator.getCachedToken();
        if (!(cachedToken instanceof Result.Failure)) {
            GetPreferenceUseCase getPreferenceUseCase = this.getPreferenceUseCase;
            // The biometric setting is read only when a token is cached; on success
            // OnBiometricPreferenceLoaded gets the model, and on error the user is sent to login.
            Single<PreferenceModel> preferenceSource = getPreferenceUseCase.execute(new GetPreferenceUseCase.PreferenceKey(PermissionItem.class, "PREF_SETTING_BIOMETRIC"));
            OnBiometricPreferenceLoaded onLoaded = new OnBiometricPreferenceLoaded(this);
            LoginFromSplashOnError loginOnError = new LoginFromSplashOnError(this);
            ConsumerSingleObserver<PreferenceModel> observer = new ConsumerSingleObserver<>(onLoaded::invoke, loginOnError::invoke);
            preferenceSource.subscribe(observer);
            disposables.add(observer);
        }
        // A Failure carrying an exception goes to loginOrConsent; the two branches exclude each
        // other, so at most one lookup starts per reset.
        if ((cachedToken instanceof Result.Failure ? ((Result.Failure) cachedToken).exception : null) != null) {
            loginOrConsent();
        }
    }

    /**
     * Without a token: the consent screen while the mandatory policy consent isn't stored, else login.
     */
    public final void loginOrConsent() {
        // Only a stored data value equal to Boolean.TRUE leads to login; false, null or a value of
        // another type leads to PERMISSION, and so does a failed read. Example: data TRUE gives
        // LOGIN_FROM_SPLASH, data null gives PERMISSION.
        ConsumerSingleObserver<PreferenceModel> observer = new ConsumerSingleObserver<>(
                stored -> postEvent(Boolean.TRUE.equals(stored.data) ? NavigationEvent.LOGIN_FROM_SPLASH : NavigationEvent.PERMISSION, null),
                error -> postEvent(NavigationEvent.PERMISSION, null));
        getPreferenceUseCase.execute(new GetPreferenceUseCase.PreferenceKey(Boolean.class, "PERM_POLICY")).subscribe(observer);
        disposables.add(observer);
    }

    public final SingleLiveEvent<Boolean> getBiometricEnabled() {
        return this.biometricEnabled;
    }

    /**
     * Stores one preference; a failed save is ignored.
     */
    public final void savePreference(PreferenceModel preferenceModel) {
        // The constructor takes the error handler first, then the completion action, which does
        // nothing here.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(
                IgnoreErrorFunction.INSTANCE::invoke, Functions.EMPTY_ACTION);
        savePreferenceUseCase.execute(preferenceModel).subscribe(observer);
        disposables.add(observer);
    }
}
