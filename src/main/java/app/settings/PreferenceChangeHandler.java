/*
 * Forwards a push-notifications response to the PreferenceRefresher given at construction, which
 * makes the view model navigate back. A null model throws at the check before anything is
 * forwarded, and the result of the forwarded call is replaced by Unit.
 */
package app.settings;

import api.model.PushNotificationsModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferenceChangeHandler extends Lambda implements Function1 {
    public final Function1<PushNotificationsModel, Unit> onChange;

    public PreferenceChangeHandler(PreferenceRefresher preferenceRefresher) {
        super(1);
        onChange = preferenceRefresher;
    }

    @Override
    public final Object invoke(Object obj) {
        PushNotificationsModel model = (PushNotificationsModel) obj;
        Intrinsics.checkNotNullExpressionValue(model, "it");
        onChange.invoke(model);
        return Unit.INSTANCE;
    }
}
