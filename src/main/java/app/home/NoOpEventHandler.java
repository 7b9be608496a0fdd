/*
 * Handler for a PushNotificationsModel that only checks that the value is not null and then
 * discards it; SaveConsentAction wraps INSTANCE in EventForwarder, so a consent response triggers
 * no further work.
 */
package app.home;

import api.model.PushNotificationsModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpEventHandler extends Lambda implements Function1 {
    public static final NoOpEventHandler INSTANCE = new NoOpEventHandler();

    public NoOpEventHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PushNotificationsModel) obj, "it");
        return Unit.INSTANCE;
    }
}
