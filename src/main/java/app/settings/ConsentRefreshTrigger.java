package app.settings;

import callbacks.Callback;
import permission2.PermissionItem;
import runtime.Intrinsics;
import runtime.KotlinLambda;
import stdlib.Unit;

public final class ConsentRefreshTrigger extends KotlinLambda implements Callback {
    public final SettingsViewModel viewModel;

    public ConsentRefreshTrigger(SettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The location item is only null-checked and otherwise unused.
        PermissionItem it = (PermissionItem)value;
        Intrinsics.f(it, "it");
        // Whatever consentTrigger returns becomes the next step of the chain in reset.
        return this.viewModel.consentTrigger.g(Unit.INSTANCE);
    }
}
