/*
 * Error handler for posting the push notification consent: it sets the view model's error dialog
 * value to the notifications error message resource, then logs the throwable's message with a "-
 * postConsentPushNotifications" tag suffix.
 */
package app.home;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import rx.operators.CompletableEmpty;

public final class PostConsentErrorHandler extends Lambda implements Function1 {
    public final HomeViewModel presenter;

    public PostConsentErrorHandler(HomeViewModel homeViewModel) {
        super(1);
        this.presenter = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th2 = (Throwable) obj;
        HomeViewModel homeViewModel = this.presenter;
        // The dialog value is set before the message check, so it is set even when the throwable
        // has no message.
        homeViewModel.mutableErrorDialog.setValue(com.rentevia.apc.R.string.notifications_error_message);
        String message = th2.getMessage();
        if (message != null) {
            Log.e(homeViewModel.tag + "- postConsentPushNotifications", message);
        }
        CompletableEmpty completableEmpty = CompletableEmpty.INSTANCE;
        return Unit.INSTANCE;
    }
}
