/*
 * Error handler for reading the consent preference: it logs the throwable's message under the view
 * model's tag with a "- getConsentPrefValue" suffix and does nothing else.
 */
package app.home;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import rx.operators.CompletableEmpty;

public final class ConsentPrefErrorLogger extends Lambda implements Function1 {
    public final HomeViewModel presenter;

    public ConsentPrefErrorLogger(HomeViewModel homeViewModel) {
        super(1);
        this.presenter = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = ((Throwable) obj).getMessage();
        // Errors without a message are not logged at all.
        if (message != null) {
            Log.e(this.presenter.tag + "- getConsentPrefValue", message);
        }
        CompletableEmpty completableEmpty = CompletableEmpty.INSTANCE;
        return Unit.INSTANCE;
    }
}
