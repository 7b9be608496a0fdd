package app.home;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error path of storing PREF_ONLINE_QUOTE after the page enabled it: logs the failure under the view
 * model tag; the menu keeps its previous state.
 */
public final class OnlineQuoteSaveErrorHandler extends Lambda implements Function1 {
    public final HomeViewModel presenter;

    public OnlineQuoteSaveErrorHandler(HomeViewModel homeViewModel) {
        super(1);
        this.presenter = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = ((Throwable) obj).getMessage();
        Log.e(this.presenter.tag + " - save PREF_ONLINE_QUOTE", message != null ? message : obj.toString());
        return Unit.INSTANCE;
    }
}
