package app.home;

import api.model.PushNotificationsModel;
import functions.Callback;
import internal.Intrinsics;
import internal.KotlinLambda;
import runtime.Unit;

public final class NoOpEventHandler extends KotlinLambda implements Callback {
    public static final NoOpEventHandler INSTANCE = new NoOpEventHandler();

    public NoOpEventHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws on null or on a value that is not a PushNotificationsModel. Otherwise it does
        // nothing.
        Intrinsics.checkNotNullParameter((PushNotificationsModel) obj, "it");
        return Unit.INSTANCE;
    }
}
