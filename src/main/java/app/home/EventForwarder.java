package app.home;

import api.model.PushNotificationsModel;
import functions.Callback;
import internal.Intrinsics;
import internal.KotlinLambda;
import runtime.Unit;

/**
 * Adapts a push notification callback: each value is checked for null, then handed to the wrapped
 * handler.
 */
public final class EventForwarder extends KotlinLambda implements Callback {
    public final Callback<PushNotificationsModel, Unit> handler;

    @Override
    public final Object invoke(Object obj) {
        PushNotificationsModel pushNotificationsModel = (PushNotificationsModel) obj;
        // A null value throws here, before the handler runs.
        Intrinsics.checkNotNullExpressionValue(pushNotificationsModel, "it");
        this.handler.invoke(pushNotificationsModel);
        return Unit.INSTANCE;
    }

    public EventForwarder(NoOpEventHandler handler) {
        super(1);
        this.handler = handler;
    }
}
