/*
 * Success callback of the register request. It copies the returned optId, and for some cards an
 * email, into the pending request. It then either continues through ResultRouter or raises an
 * error event. A blank optId counts as failure for cards 1 and 2 only.
 */
package onboarding.step1;

import android.util.Log;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import api.model.OnBoardingRegisterInfo;
import api.model.RegisterModel;
import api.model.RegisterStepRequest;

public final class ResponseHandler extends Lambda implements Function1 {
    public final Function1<RegisterModel, Unit> onSuccess;
    public final int selection;
    public final OnBoardingViewModel viewModel;
    public final OnBoardingRegisterInfo userData;

    public ResponseHandler(OnBoardingViewModel onBoardingViewModel, int i, OnBoardingRegisterInfo onBoardingRegisterInfo, ResultRouter resultRouter) {
        super(1);
        this.viewModel = onBoardingViewModel;
        this.selection = i;
        this.userData = onBoardingRegisterInfo;
        this.onSuccess = resultRouter;
    }

    @Override
    public final Object invoke(Object obj) {
        RegisterModel response = (RegisterModel) obj;
        OnBoardingViewModel onBoardingViewModel = this.viewModel;
        RegisterStepRequest registerStepRequest = onBoardingViewModel.pendingRequest;
        // TokenRequestHandler must already have set pendingRequest; if it is null, checkNotNull
        // throws NullPointerException.
        Intrinsics.checkNotNull(registerStepRequest);
        String str = response.optId;
        registerStepRequest.data.setOptId(str);
        int i = this.selection;
        // For the policy card, the email comes from the server response, trimmed. For the email
        // card it comes from the user data, and card 3 keeps the email it was built with.
        if (i == 2) {
            RegisterStepRequest registerStepRequest2 = onBoardingViewModel.pendingRequest;
            Intrinsics.checkNotNull(registerStepRequest2);
            String str2 = response.email;
            registerStepRequest2.data.setEmail(str2 != null ? str2.trim() : null);
        }
        if (i == 1) {
            RegisterStepRequest registerStepRequest3 = onBoardingViewModel.pendingRequest;
            Intrinsics.checkNotNull(registerStepRequest3);
            registerStepRequest3.data.setEmail(this.userData.email);
        }
        String str3 = onBoardingViewModel.logTag2;
        // Example: card 2 with optId "  " sets missingOptIdEvent, while card 1 with the same optId
        // sets errorEvent. Card 3 goes on to onSuccess whatever the optId is.
        if (i == 2 && (str == null || StringsKt.isBlank(str))) {
            Log.e(str3, "Empty optId: considering process failed");
            onBoardingViewModel.missingOptIdEvent.setValue(Boolean.TRUE);
        } else if (i != 1 || (str != null && !StringsKt.isBlank(str))) {
            this.onSuccess.invoke(response);
        } else {
            Log.e(str3, "Empty optId: considering process failed");
            onBoardingViewModel.errorEvent.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
