package splash;

import api.model.PreferenceModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import permission2.PermissionItem;

/**
 * Receives the stored PREF_SETTING_BIOMETRIC item: when it is active the splash asks for the
 * biometric prompt (biometricEnabled fires), otherwise the cached token is enough to go home.
 */
public final class OnBiometricPreferenceLoaded extends Lambda<Unit> implements Function1<PreferenceModel, Unit> {
    public final SplashViewModel viewModel;

    public OnBiometricPreferenceLoaded(SplashViewModel splashViewModel) {
        super(1);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Unit invoke(PreferenceModel value) {
        Object data = value.data;
        if (data instanceof PermissionItem && ((PermissionItem) data).active) {
            this.viewModel.biometricEnabled.setValue(Boolean.TRUE);
        } else {
            this.viewModel.navigateAfterSplash(true);
        }
        return Unit.INSTANCE;
    }
}
