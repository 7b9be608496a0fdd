/*
 * Returns the captured AssistantDialogFragment each time it is invoked.
 * AssistantDialogFragment$ViewModelInitializer hands it to Koin as the owner provider when it
 * resolves the dialog's view model.
 */
package com.rentevia.mobileui.ui.sinesterdialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssistantDialogFragment$OwnerProvider extends Lambda implements Function0 {
    public final AssistantDialogFragment $fragment;

    public AssistantDialogFragment$OwnerProvider(AssistantDialogFragment AssistantDialogFragment) {
        super(0);
        $fragment = AssistantDialogFragment;
    }

    @Override
    public final Object invoke() {
        return $fragment;
    }
}
