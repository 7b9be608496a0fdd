/*
 * Holds the state of the native login screen as LiveData and reacts to text input, the
 * remember-user toggle and the login result. Each *View field is the same LiveData object as its
 * writable twin, so the screen observes what the methods write. configuration, loginAuthListener
 * and loginCredentialsManager are public and start null. Every method that reads one of them
 * throws UninitializedPropertyAccessException until the host assigns it. The setValue calls must
 * run on the main thread, as LiveData requires.
 */
package app.auth.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rentevia.aas.authentication.model.AuthToken;
import otpauth.OtpCallback;
import login.LoginCredentialsManager;
import app.base.SingleLiveEvent;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends ViewModel {
    /**
     * Read for its loginUiListener by handleLoginResult and by the listeners in this package; it
     * must be assigned before any of them runs.
     */
    public NativeLoginConfiguration configuration;
    public OtpCallback loginAuthListener;
    public LoginCredentialsManager loginCredentialsManager;
    public final MutableLiveData<Boolean> loginInProgress;
    public final MutableLiveData loginInProgressView;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData loadingStateView;
    public final MutableLiveData<Boolean> rememberUserChecked;
    public final MutableLiveData<Boolean> rememberUserCheckedView;
    public final MutableLiveData<LoginOutcome> loginResult;
    public final MutableLiveData loginResultView;
    public final MutableLiveData<Boolean> accessEnabled;
    public final MutableLiveData<Boolean> accessEnabledView;
    public final MutableLiveData<String> userText;
    public final MutableLiveData userTextView;
    public final MutableLiveData<String> passwordText;
    public final MutableLiveData passwordTextView;
    public final SingleLiveEvent<Boolean> rememberUserEvent;
    public final SingleLiveEvent rememberUserEventView;

    /**
     * The names the login screen observes: the biometry button follows loginInProgress (on while
     * stored credentials can log in), loginOutcomeView the login outcome and userNameView the user text.
     */
    public final MutableLiveData<Boolean> biometryVisibilityView;
    public final MutableLiveData<LoginOutcome> loginOutcomeView;
    public final MutableLiveData<String> userNameView;

    public LoginViewModel() {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        this.loginInProgress = mutableLiveData;
        this.loginInProgressView = mutableLiveData;
        MutableLiveData<Boolean> mutableLiveData2 = new MutableLiveData<>();
        this.loadingState = mutableLiveData2;
        this.loadingStateView = mutableLiveData2;
        MutableLiveData<Boolean> mutableLiveData3 = new MutableLiveData<>();
        this.rememberUserChecked = mutableLiveData3;
        this.rememberUserCheckedView = mutableLiveData3;
        MutableLiveData<LoginOutcome> mutableLiveData4 = new MutableLiveData<>();
        this.loginResult = mutableLiveData4;
        this.loginResultView = mutableLiveData4;
        MutableLiveData<Boolean> mutableLiveData5 = new MutableLiveData<>();
        this.accessEnabled = mutableLiveData5;
        this.accessEnabledView = mutableLiveData5;
        MutableLiveData<String> mutableLiveData6 = new MutableLiveData<>();
        this.userText = mutableLiveData6;
        this.userTextView = mutableLiveData6;
        MutableLiveData<String> mutableLiveData7 = new MutableLiveData<>();
        this.passwordText = mutableLiveData7;
        this.passwordTextView = mutableLiveData7;
        SingleLiveEvent<Boolean> singleLiveEvent = new SingleLiveEvent<>();
        this.rememberUserEvent = singleLiveEvent;
        this.rememberUserEventView = singleLiveEvent;
        // These three extra names reuse loginInProgress, loginResult and userText, so a write to
        // loginInProgress also reaches observers of biometryVisibilityView.
        this.biometryVisibilityView = mutableLiveData;
        this.loginOutcomeView = mutableLiveData4;
        this.userNameView = mutableLiveData6;
    }

    // The result is an AuthToken on success and the Throwable otherwise (see onLoginResult).
    public static final void handleLoginResult(LoginViewModel viewModel, Object result) {
        // getClass() only forces a NullPointerException when viewModel is null.
        viewModel.getClass();
        // Any value that is not a Throwable counts as success and is cast to AuthToken. A
        // value of any other type throws ClassCastException.
        boolean isSuccess = !(result instanceof Throwable);
        MutableLiveData<Boolean> loadingState = viewModel.loadingState;
        // A null result is not a Throwable, so it takes this branch and is handed to onSuccess as
        // a null token.
        if (isSuccess) {
            AuthToken token = (AuthToken) result;
            // The auth listener hears the outcome before loading is switched off. An unassigned
            // listener throws before loadingState changes, leaving it as it was.
            OtpCallback authListener = viewModel.loginAuthListener;
            if (authListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginAuthListener");
                throw null;
            }
            authListener.onSuccess(token);
            // loadingState and the host's onLoadingChanged both receive false, so screen and host
            // agree that loading has ended.
            loadingState.setValue(Boolean.FALSE);
            NativeLoginConfiguration nativeLoginConfiguration = viewModel.configuration;
            if (nativeLoginConfiguration == null) {
                Intrinsics.throwUninitializedPropertyAccessException("configuration");
                throw null;
            }
            nativeLoginConfiguration.loginUiListener.onLoadingChanged(false);
        }
        // The branches exclude each other: a Throwable skips the success branch, and anything else
        // leaves error null here.
        Throwable error = result instanceof Throwable ? (Throwable) result : null;
        if (error != null) {
            OtpCallback authListener2 = viewModel.loginAuthListener;
            if (authListener2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginAuthListener");
                throw null;
            }
            authListener2.onError(error);
            loadingState.setValue(Boolean.FALSE);
            NativeLoginConfiguration nativeLoginConfiguration2 = viewModel.configuration;
            if (nativeLoginConfiguration2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("configuration");
                throw null;
            }
            nativeLoginConfiguration2.loginUiListener.onLoadingChanged(false);
        }
    }

    /**
     * Publishes the new choice as a one-off event and sets loginInProgress, and so
     * biometryVisibilityView, to false. It then logs out through the credentials manager. Both
     * LiveData writes happen even if the manager is unassigned and the call then throws.
     */
    public final void onRememberUserChanged(boolean z) {
        this.rememberUserEvent.setValue(z);
        this.loginInProgress.setValue(Boolean.FALSE);
        LoginCredentialsManager credentialsManager = this.loginCredentialsManager;
        if (credentialsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginCredentialsManager");
            throw null;
        }
        credentialsManager.logout();
    }

    /**
     * Enabled only when both user and password are non-null and non-empty. Blanks count, so user "
     * " with password "x" enables access, while an unset password keeps it disabled.
     */
    public final void updateAccessEnabled() {
        MutableLiveData<Boolean> accessEnabled = this.accessEnabled;
        CharSequence user = this.userText.getValue();
        boolean enabled = false;
        if (user != null && user.length() != 0) {
            CharSequence password = this.passwordText.getValue();
            if (password != null && password.length() != 0) {
                enabled = true;
            }
        }
        accessEnabled.setValue(enabled);
    }
}
