/*
 * Success callback of the follow-up registration started after a valid code: it ignores the
 * returned model and posts the navigation event to step 2 with the view model's current request.
 */
package gartatec;

import api.model.RegisterModel;
import router.NavigationEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class OtpNavigationHandler extends Lambda implements Function1 {
    public final OnBoardingStep2SmsViewModel viewModel;

    public OtpNavigationHandler(OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel) {
        super(1);
        this.viewModel = onBoardingStep2SmsViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        RegisterModel registerModel = (RegisterModel) o;
        NavigationEvent event = NavigationEvent.ON_BOARDING_STEP2_FROM_ON_BOARDING_STEP2_SMS;
        OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel = this.viewModel;
        // This is the step-4 request stored just before the call was made, if nothing set another
        // since.
        onBoardingStep2SmsViewModel.postEvent(event, onBoardingStep2SmsViewModel.registerRequest);
        return Unit.INSTANCE;
    }
}
