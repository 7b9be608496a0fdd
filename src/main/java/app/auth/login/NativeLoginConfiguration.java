/*
 * Bundles what the native login screen needs from its host: optional biometry settings, the form's
 * UI configuration, the forgotten-password screen state and two listeners. Through
 * LoginViewModel.configuration, this package calls its loginUiListener for loading, reset-password
 * clicks and remember-user changes. It is an immutable value whose equals and hashCode cover all
 * five fields.
 */
package app.auth.login;

import com.rentevia.aas.authentication.ui.native_.password.NativeScreenState;
import kotlin.jvm.internal.Intrinsics;
import password.ForgottenPasswordView;

public final class NativeLoginConfiguration {
    /**
     * The one field that may be null: hashCode maps null to 0, and equals and toString accept it.
     */
    public final BiometryLoginConfiguration biometry;
    public final LoginUiConfiguration loginUi;
    public final NativeScreenState forgottenPasswordUi;
    public final LoginUiListener loginUiListener;
    public final ForgottenPasswordView forgottenPasswordUiListener;

    /**
     * Only biometry may be null. The other four arguments are checked here, and construction
     * throws on null. With a NativeScreenConfig as forgottenPasswordUi the forgotten-password link
     * opens the native screen.
     */
    public NativeLoginConfiguration(BiometryLoginConfiguration biometryLoginConfiguration, LoginUiConfiguration loginUiConfiguration, NativeScreenState nativeScreenState, LoginUiListener loginUiListener, ForgottenPasswordView forgottenPasswordView) {
        // The checks run before any field is assigned, so a null argument aborts construction
        // before any state is stored.
        Intrinsics.checkNotNullParameter(loginUiConfiguration, "loginUi");
        Intrinsics.checkNotNullParameter(nativeScreenState, "forgottenPasswordUi");
        Intrinsics.checkNotNullParameter(loginUiListener, "loginUiListener");
        Intrinsics.checkNotNullParameter(forgottenPasswordView, "forgottenPasswordUiListener");
        this.biometry = biometryLoginConfiguration;
        this.loginUi = loginUiConfiguration;
        this.forgottenPasswordUi = nativeScreenState;
        this.loginUiListener = loginUiListener;
        this.forgottenPasswordUiListener = forgottenPasswordView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NativeLoginConfiguration)) {
                return false;
            }
            NativeLoginConfiguration nativeLoginConfiguration = (NativeLoginConfiguration) obj;
            // Intrinsics.areEqual lets two null biometry values compare equal; the other fields
            // are non-null by construction.
            if (!Intrinsics.areEqual(this.biometry, nativeLoginConfiguration.biometry)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.loginUi, nativeLoginConfiguration.loginUi)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.forgottenPasswordUi, nativeLoginConfiguration.forgottenPasswordUi)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.loginUiListener, nativeLoginConfiguration.loginUiListener)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.forgottenPasswordUiListener, nativeLoginConfiguration.forgottenPasswordUiListener)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        BiometryLoginConfiguration biometryLoginConfiguration = this.biometry;
        // With biometry null the chain starts at 0. Then loginUi, forgottenPasswordUi,
        // loginUiListener and forgottenPasswordUiListener each fold in as value*31 + hash, the
        // last without a further multiplication.
        int hashCode = (biometryLoginConfiguration == null ? 0 : biometryLoginConfiguration.hashCode()) * 31;
        return this.forgottenPasswordUiListener.hashCode() + ((this.loginUiListener.hashCode() + ((this.forgottenPasswordUi.hashCode() + ((this.loginUi.hashCode() + hashCode) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Labelled SLLoginNativeConfiguration, and it nests loginUi's toString, which prints all
        // of its fields.
        return "SLLoginNativeConfiguration(biometry=" + this.biometry + ", loginUi=" + this.loginUi + ", forgottenPasswordUi=" + this.forgottenPasswordUi + ", loginUiListener=" + this.loginUiListener + ", forgottenPasswordUiListener=" + this.forgottenPasswordUiListener + ')';
    }
}
