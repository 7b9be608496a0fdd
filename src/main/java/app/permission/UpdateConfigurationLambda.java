/*
 * Builds a new NativeLoginConfiguration from an existing one. The biometry listener depends on
 * remember-me, the layout and password UI settings come from the container fragment, and the two
 * UI listeners are carried over.
 */
package app.permission;

import app.auth.login.BiometryLoginConfiguration;
import app.auth.login.NativeLoginConfiguration;
import com.rentevia.mobileui.ui.loginauth.LoginContainerFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateConfigurationLambda extends Lambda implements Function1 {
  public final LoginContainerFragment fragment;
  public final Boolean rememberMe;
  public final BiometryLoginConfiguration listener;

  public UpdateConfigurationLambda(Boolean rememberMe, BiometryLoginConfiguration listener, LoginContainerFragment fragment) {
    super(1);
    this.rememberMe = rememberMe;
    this.listener = listener;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object args) {
    NativeLoginConfiguration configuration = (NativeLoginConfiguration) args;
    // The biometry listener is kept only when rememberMe is exactly TRUE; FALSE or null passes
    // null in its place.
    return new NativeLoginConfiguration(
        Intrinsics.areEqual(rememberMe, Boolean.TRUE) ? listener : null,
        fragment.layoutConfig,
        fragment.passwordUiConfig,
        configuration.loginUiListener,
        configuration.forgottenPasswordUiListener
    );
  }
}
