/*
 * Serves as one checked-change listener for two screens, chosen by the type given at construction.
 * Type 0 treats the fragment as the native login screen and passes the remember-user choice to its
 * LoginViewModel, the credentials manager and the host's LoginUiListener. Any other type treats it
 * as the menu screen and stores the biometric preference. The fragment is cast on every change, so
 * a fragment of the wrong class throws ClassCastException.
 */
package app.auth.login;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment;
import com.rentevia.mobileui.ui.menu.MenuFragment;
import app.analytics.AnalyticsEvent;
import app.base.BaseViewModel;
import login.LoginCredentialsManager;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Fragment fragment;

    public BiometricToggleListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0: {
                SLLoginNativeFragment sLLoginNativeFragment = (SLLoginNativeFragment) fragment;
                SLLoginNativeFragment.Companion companion = SLLoginNativeFragment.Companion;
                Intrinsics.checkNotNullParameter(sLLoginNativeFragment, "this$0");
                LoginViewModel viewModel = sLLoginNativeFragment.getViewModel();
                // The LiveData is written first, then the manager and the host listener.
                // loginCredentialsManager and configuration must be assigned on the view model, or
                // the Intrinsics helper throws partway through, after the earlier writes.
                viewModel.rememberUserChecked.setValue(z);
                LoginCredentialsManager credentialsManager = viewModel.loginCredentialsManager;
                if (credentialsManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loginCredentialsManager");
                    throw null;
                }
                credentialsManager.setRememberUser(z);
                // Unchecking also calls clearCredentials; checking only sets the flag.
                if (!z) {
                    LoginCredentialsManager credentialsManager2 = viewModel.loginCredentialsManager;
                    if (credentialsManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loginCredentialsManager");
                        throw null;
                    }
                    credentialsManager2.clearCredentials();
                }
                NativeLoginConfiguration nativeLoginConfiguration = viewModel.configuration;
                if (nativeLoginConfiguration == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("configuration");
                    throw null;
                }
                nativeLoginConfiguration.loginUiListener.onRememberUserChanged(z);
                return;
            }
            default: {
                MenuFragment menuFragment = (MenuFragment) fragment;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                // Analytics goes out only while the button is pressed, so a change made from code
                // outside a press stores the preference with no event.
                if (compoundButton.isPressed()) {
                    BaseViewModel baseViewModel = menuFragment.getViewModel();
                    baseViewModel.getClass();
                    baseViewModel.sendAnalyticEvent(new AnalyticsEvent.PreferencesBiometricToggle(z));
                }
                menuFragment.getViewModel().setData("PREF_SETTING_BIOMETRIC", z);
                return;
            }
        }
    }
}
