/*
 * Success handler for sending an interaction: it ignores the Boolean result and writes the debug
 * line "interaction sent" under the view model's tag.
 */
package app.home;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class InteractionSentLogger extends Lambda implements Function1 {
    public final HomeViewModel presenter;

    public InteractionSentLogger(HomeViewModel homeViewModel) {
        super(1);
        this.presenter = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Log.d(this.presenter.tag, "interaction sent");
        return Unit.INSTANCE;
    }
}
