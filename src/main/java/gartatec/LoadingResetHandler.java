/*
 * Error callback that turns the view model's loading state off when a request fails; the Throwable
 * is cast but not otherwise read.
 */
package gartatec;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LoadingResetHandler extends Lambda implements Function1 {
    public final OnBoardingStep2SmsViewModel viewModel;

    public LoadingResetHandler(OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel) {
        super(1);
        this.viewModel = onBoardingStep2SmsViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable th = (Throwable) o;
        // loading is the same object, so its observers see false.
        this.viewModel.mutableLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
