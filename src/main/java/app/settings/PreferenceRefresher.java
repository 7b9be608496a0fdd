/*
 * On a push-notifications response, checks that it is non-null and then makes the view model
 * navigate back; the model's contents are never read.
 */
package app.settings;

import api.model.PushNotificationsModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferenceRefresher extends Lambda implements Function1 {
    public final SettingsViewModel viewModel;

    public PreferenceRefresher(SettingsViewModel settingsViewModel) {
        super(1);
        viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PushNotificationsModel) obj, "it");
        viewModel.navigateBack();
        return Unit.INSTANCE;
    }
}
