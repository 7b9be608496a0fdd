package app.settings;

import app.eventloop.CoroutineLauncher;
import scope.ViewModelScopeProvider;
import api.model.UserProfileModel;
import callbacks.Callback;
import runtime.KotlinLambda;
import stdlib.Unit;

public final class ProfileLoadLauncher extends KotlinLambda implements Callback {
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
        // The failure is not inspected. Any error leads to the same follow-up load through
        // UserProfileInfoContinuation.
        Throwable it = (Throwable)value;
        // The original success and error callbacks are passed along, so both load paths finish in
        // the same handlers.
        CoroutineLauncher.b(ViewModelScopeProvider.k(this.viewModel), new UserProfileInfoContinuation(this.viewModel, this.onProfileLoaded, this.onError, null));
        return Unit.INSTANCE;
    }
}
