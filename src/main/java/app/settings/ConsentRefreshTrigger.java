/*
 * Chain step in reset that runs after the location setting loads: it checks that the item is
 * non-null, discards it, and returns consentTrigger.execute's result for the next step to flatten.
 */
package app.settings;

import callbacks.Callback;
import permission2.PermissionItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ConsentRefreshTrigger extends Lambda implements Callback {
    public final SettingsViewModel viewModel;

    public ConsentRefreshTrigger(SettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        PermissionItem it = (PermissionItem)value;
        Intrinsics.checkNotNullParameter(it, "it");
        return this.viewModel.consentTrigger.execute(Unit.INSTANCE);
    }
}
