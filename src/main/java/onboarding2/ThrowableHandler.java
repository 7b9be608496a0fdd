/*
 * Error callback for the registrability request: it ignores the throwable's content and only
 * raises the view model's service error flag.
 */
package onboarding2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ThrowableHandler extends Lambda implements Function1 {
    public final OnBoardingViewModel viewModel;

    public ThrowableHandler(OnBoardingViewModel onBoardingViewModel) {
        super(1);
        this.viewModel = onBoardingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.viewModel.serviceErrorMutable.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
