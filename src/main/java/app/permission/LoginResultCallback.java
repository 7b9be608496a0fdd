/*
 * Handles the outcome of a login for the container fragment's LoginViewModel. On success it writes
 * empty values for two preferences, reads PREF_LOGIN_FIRST to decide what follows, and records an
 * analytics event, adding each subscription's observer to the view model's CompositeDisposable. On
 * failure it logs the error and shows an invalid-credentials dialog when the fragment still has a
 * context.
 */
package app.permission;

import android.content.Context;
import android.util.Log;

import com.rentevia.aas.authentication.model.AuthToken;
import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.loginauth.LoginContainerFragment;
import otpauth.OtpCallback;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.permissions.ChannelIdAdapter;
import app.permissions.FunctionAdapter;
import usecase.GetPreferenceUseCase;
import api.model.PreferenceModel;
import io.reactivex.disposables.CompositeDisposable;
import app.analytics.AnalyticsEvent;
import app.analytics.DialogsKt;
import app.marketing.SdkCallbackAdapter;

public final class LoginResultCallback implements OtpCallback {
    public final LoginContainerFragment fragment;

    public LoginResultCallback(LoginContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(AuthToken token) {
        LoginViewModel viewModel = fragment.getViewModel();

        // Clears the stored medical chart and online quote preferences
        PreferenceModel medicalChartPreference = new PreferenceModel("", "PREF_MEDICAL_CHART");
        usecase.SavePreferenceUseCase savePreferenceUseCase = viewModel.savePreferenceUseCase;
        Completable saveMedicalChart = savePreferenceUseCase.execute(medicalChartPreference);
        io.reactivex.functions.Action medicalChartComplete = Functions.EMPTY_ACTION;
        // Save failures are swallowed: the error handler is built around IgnoreErrorLambda, and
        // completion runs the empty action.
        ChannelIdAdapter medicalChartError = new ChannelIdAdapter(12, IgnoreErrorLambda.INSTANCE);
        CallbackCompletableObserver medicalChartObserver = new CallbackCompletableObserver(medicalChartError, medicalChartComplete);
        saveMedicalChart.subscribe(medicalChartObserver);
        CompositeDisposable disposables = viewModel.disposables;
        // Adding the observer to the view model's CompositeDisposable lets it be disposed together
        // with the view model's other subscriptions.
        disposables.add(medicalChartObserver);

        Completable saveOnlineQuote = savePreferenceUseCase.execute(new PreferenceModel("", "PREF_ONLINE_QUOTE"));
        io.reactivex.functions.Action onlineQuoteComplete = Functions.EMPTY_ACTION;
        // Same pattern as the save above, with IgnoreErrorLambdaTwo dropping any failure of this
        // second save.
        FunctionAdapter onlineQuoteError = new FunctionAdapter(12, IgnoreErrorLambdaTwo.INSTANCE);
        CallbackCompletableObserver onlineQuoteObserver = new CallbackCompletableObserver(onlineQuoteError, onlineQuoteComplete);
        saveOnlineQuote.subscribe(onlineQuoteObserver);
        disposables.add(onlineQuoteObserver);

        GetPreferenceUseCase.PreferenceKey loginFirstKey = new GetPreferenceUseCase.PreferenceKey(boolean.class, "PREF_LOGIN_FIRST");
        Single loginFirst = viewModel.getPreferenceUseCase.execute(loginFirstKey);
        // A value that is read goes to PermissionResultHandler. If the read fails,
        // NavigateAfterLoginLambda calls navigateAfterLogin with success true, so a failed read
        // continues as if the flag said success.
        ChannelIdAdapter loginFirstSuccess = new ChannelIdAdapter(11, new PermissionResultHandler(viewModel));
        SdkCallbackAdapter loginFirstError = new SdkCallbackAdapter(11, new NavigateAfterLoginLambda(viewModel));
        ConsumerSingleObserver loginFirstObserver = new ConsumerSingleObserver<>(loginFirstSuccess, loginFirstError);
        loginFirst.subscribe(loginFirstObserver);
        disposables.add(loginFirstObserver);

        viewModel.sendAnalyticEvent(AnalyticsEvent.LoginAccessButtonClick.INSTANCE);
    }

    @Override
    public final void onError(Throwable exception) {
        Log.e(fragment.logTag, "onLoginFail: ", exception);
        Context context = fragment.getContext();

        // getContext is null once the fragment is detached; the dialog is then skipped, while the
        // error is still logged. Every failure shows the same invalid-credentials message,
        // whatever its cause.
        if (context != null) {
            String errorMessage = fragment.getString(R.string.login_invalid_credentials);
            DialogsKt.showMessageDialog(context, errorMessage);
        }
        fragment.getViewModel();
    }
}
