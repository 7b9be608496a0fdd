/*
 * Applies the remember-me choice to a native login fragment that is already configured. Given a
 * Boolean, it builds an UpdateConfigurationLambda and uses it to derive a new
 * NativeLoginConfiguration from the fragment's current one. It then stores and applies that
 * configuration and calls initViewModel.
 */
package app.permission;

import app.auth.login.BiometryLoginConfiguration;
import app.auth.login.NativeLoginConfiguration;
import com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment;
import com.rentevia.mobileui.ui.loginauth.LoginContainerFragment;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowLoginLambda extends Lambda implements Function1 {
  public final SLLoginNativeFragment nativeFragment;
  public final BiometryLoginConfiguration listener;
  public final LoginContainerFragment containerFragment;

  public ShowLoginLambda(SLLoginNativeFragment nativeFragment, BiometryLoginConfiguration listener, LoginContainerFragment containerFragment) {
    super(1);
    this.nativeFragment = nativeFragment;
    this.listener = listener;
    this.containerFragment = containerFragment;
  }

  @Override
  public final Object invoke(Object args) {
    // A null argument is allowed; UpdateConfigurationLambda treats it like false.
    Boolean rememberMe = (Boolean) args;
    UpdateConfigurationLambda updateConfiguration = new UpdateConfigurationLambda(rememberMe, listener, containerFragment);
    SLLoginNativeFragment nativeFragment = this.nativeFragment;
    // Any failure below, including an unset configuration, surfaces as this one message, and the
    // caught cause is attached.
    try {
      NativeLoginConfiguration configuration = nativeFragment.configuration;
      if (configuration == null) {
        // An unset configuration means the login screen was never shown; this throw ends the block
        // before any field changes.
        Intrinsics.throwUninitializedPropertyAccessException("configuration");
      }
      NativeLoginConfiguration updatedConfiguration = (NativeLoginConfiguration) updateConfiguration.invoke(configuration);
      // The new configuration is stored before it is applied; if applyConfiguration or
      // initViewModel throws, the stored one stays updated.
      nativeFragment.configuration = updatedConfiguration;
      nativeFragment.applyConfiguration(updatedConfiguration);
      nativeFragment.initViewModel();
    }
    catch (Exception x) {
      throw new RuntimeException("You must call showLoginScreen first", x);
    }
    return Unit.INSTANCE;
  }
}
