/*
 * Appends each loaded permission item to the view model's shared settingsList when its flag is
 * set; createSettingFlow runs it as the success side effect of a setting read, so items enter the
 * list in load order.
 */
package app.settings;

import callbacks.Callback;
import permission2.PermissionItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AddToListHandler extends Lambda implements Callback {
    public final boolean addToList;
    public final SettingsViewModel viewModel;

    public AddToListHandler(SettingsViewModel viewModel, boolean addToList) {
        super(1);
        this.addToList = addToList;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        PermissionItem it = (PermissionItem)value;
        // With addToList false the item is neither null-checked nor added, and the callback simply
        // returns Unit.
        if (addToList) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            this.viewModel.settingsList.add(it);
        }

        return Unit.INSTANCE;
    }
}
