/*
 * Kotlin function that rejects a null PreferenceModel and passes any other to the
 * ProfileHandlerBase given at construction, then returns Unit; it carries the device id read's
 * success into that handler.
 */
package app.menu;

import api.model.PreferenceModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SuccessForwarder extends Lambda implements Function1 {
    public final Function1<PreferenceModel, Unit> onSuccess;

    public SuccessForwarder(ProfileHandlerBase profileHandlerBase) {
        super(1);
        this.onSuccess = profileHandlerBase;
    }

    @Override
    public final Object invoke(Object p0) {
        PreferenceModel it = (PreferenceModel)p0;
        Intrinsics.checkNotNullParameter(it, "it");
        this.onSuccess.invoke(it);
        return Unit.INSTANCE;
    }
}
