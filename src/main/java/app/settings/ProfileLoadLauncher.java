/*
 * Fallback path of loadUserProfile: when reading the stored PREF_USER_PROFILE fails, it ignores
 * the throwable and launches a UserProfileInfoContinuation with the same success and error
 * callbacks, so either route ends in the same profile handling.
 */
package app.settings;

import api.model.UserProfileModel;
import callbacks.Callback;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfileLoadLauncher extends Lambda implements Callback {
    public final SettingsViewModel viewModel;
    public final Callback<UserProfileModel, Unit> onProfileLoaded;
    public final Callback<Throwable, Unit> onError;

    public ProfileLoadLauncher(SettingsViewModel viewModel, Callback<UserProfileModel, Unit> onProfileLoaded, Callback<Throwable, Unit> onError) {
        super(1);
        this.viewModel = viewModel;
        this.onProfileLoaded = onProfileLoaded;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable)value;
        // A fresh continuation is built on each failure; nothing is kept once it is launched.
        new UserProfileInfoContinuation(this.viewModel, this.onProfileLoaded, this.onError).launch();
        return Unit.INSTANCE;
    }
}
