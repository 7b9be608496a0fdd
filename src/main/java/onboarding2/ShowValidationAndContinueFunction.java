/*
 * Bound reference to the fragment's showValidationAndContinue, which starts the registration check
 * when given true. True makes the loading view visible, clears the identification error,
 * normalizes the typed document and requests an access token. A token then flows through
 * StringForwarder to TokenHandler, and a failure goes to ErrorHandler. False calls hideLoading and
 * marks the identification as wrong. While the fragment's firstLoad flag is set, a call only
 * clears that flag.
 */
package onboarding2;

import app.permissions.ChannelIdAdapter;
import app.permissions.FunctionAdapter;
import com.rentevia.mobileui.ui.onboarding.registration.OnBoardingFragment;
import databinding.OnBoardingBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class ShowValidationAndContinueFunction extends FunctionReferenceImpl implements Function1 {
    public ShowValidationAndContinueFunction(Object obj) {
        super(1, obj, OnBoardingFragment.class, "showValidationAndContinue", "showValidationAndContinue(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.receiver;
        // Example: with firstLoad false, true starts the request and false shows the error; with
        // firstLoad true, neither branch runs, whatever the value.
        if (booleanValue && !onBoardingFragment.firstLoad) {
            OnBoardingBinding onBoardingBinding = onBoardingFragment.binding;
            if (onBoardingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE.
            onBoardingBinding.loadingView.setVisibility(0);
            onBoardingFragment.setIdentificationError(false);
            OnBoardingViewModel viewModel = onBoardingFragment.getViewModel();
            OnBoardingBinding onBoardingBinding2 = onBoardingFragment.binding;
            if (onBoardingBinding2 != null) {
                // The document is trimmed and upper-cased once here and captured in TokenHandler,
                // so later edits to the input do not change the request.
                String valueOf = viewModel.prepareIdentification(String.valueOf(onBoardingBinding2.identificationInput.getText()));
                viewModel.getClass();
                TokenHandler tokenHandler = new TokenHandler(viewModel, valueOf);
                // Unit is the only argument, and the token arrives through the success consumer.
                Single single = viewModel.getAccessTokenUseCase.execute(Unit.INSTANCE);
                StringForwarder stringForwarder = new StringForwarder(tokenHandler);
                ChannelIdAdapter channelIdAdapter = new ChannelIdAdapter(26, stringForwarder);
                ErrorHandler errorHandler = new ErrorHandler(viewModel);
                FunctionAdapter functionAdapter = new FunctionAdapter(26, errorHandler);
                // ConsumerSingleObserver takes the success consumer first and the error consumer
                // second.
                ConsumerSingleObserver consumerPair = new ConsumerSingleObserver<>(channelIdAdapter, functionAdapter);
                single.subscribe(consumerPair);
                // The observer goes into the view model's disposables once subscribed, tying the
                // request to that collection rather than to this callback.
                viewModel.disposables.add(consumerPair);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (!onBoardingFragment.firstLoad) {
            onBoardingFragment.hideLoading();
            onBoardingFragment.setIdentificationError(true);
        }
        // Cleared on every path, so after one call each later value is acted on unless firstLoad
        // is set again.
        onBoardingFragment.firstLoad = false;
        return Unit.INSTANCE;
    }
}
