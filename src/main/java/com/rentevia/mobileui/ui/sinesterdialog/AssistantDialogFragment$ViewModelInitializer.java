/*
 * Resolves the dialog's AssistantViewModel through Koin's global context when invoked. The dialog
 * wraps it in a lazy, so it runs only on the first getViewModel call, using the owner and owner
 * provider it captured at construction.
 */
package com.rentevia.mobileui.ui.sinesterdialog;

import androidx.lifecycle.LifecycleOwner;

import assistant.AssistantViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelResolutionKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.DefinitionParametersKt;

public final class AssistantDialogFragment$ViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner $owner;
    public final Function0 $ownerProvider;

    public AssistantDialogFragment$ViewModelInitializer(LifecycleOwner lifecycleOwner, AssistantDialogFragment$OwnerProvider ownerProvider) {
        super(0);
        $owner = lifecycleOwner;
        $ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The qualifier is null, so the default AssistantViewModel definition is chosen, and the
        // parameters lambda passes the owner to that definition as its single parameter.
        return ViewModelResolutionKt.getViewModel(GlobalContext.get().getKoin(), new ViewModelParameters(Reflection.getOrCreateKotlinClass(AssistantViewModel.class), $owner, null, $ownerProvider, () -> DefinitionParametersKt.parametersOf($owner)));
    }
}
