/*
 * Forwards a PushNotificationsModel to a wrapped handler after checking that it is not null.
 * SaveConsentAction builds one around NoOpEventHandler for the success result of the consent
 * request.
 */
package app.home;

import api.model.PushNotificationsModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EventForwarder extends Lambda implements Function1 {
    public final Function1<PushNotificationsModel, Unit> handler;

    @Override
    public final Object invoke(Object obj) {
        PushNotificationsModel pushNotificationsModel = (PushNotificationsModel) obj;
        // A null result fails here, before the handler is called.
        Intrinsics.checkNotNullExpressionValue(pushNotificationsModel, "it");
        this.handler.invoke(pushNotificationsModel);
        return Unit.INSTANCE;
    }

    public EventForwarder(NoOpEventHandler handler) {
        super(1);
        this.handler = handler;
    }
}
