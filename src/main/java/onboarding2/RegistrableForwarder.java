/*
 * Success callback adapter for the registrability request: it casts the emitted value to
 * RegistableModel, throws if that value is null, and hands it to the wrapped
 * RegistrableModelHandler.
 */
package onboarding2;

import api.model.RegistableModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RegistrableForwarder extends Lambda implements Function1 {
    public final Function1<RegistableModel, Unit> callback;

    public RegistrableForwarder(RegistrableModelHandler registrableModelHandler) {
        super(1);
        this.callback = registrableModelHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        RegistableModel registableModel = (RegistableModel) obj;
        Intrinsics.checkNotNullExpressionValue(registableModel, "it");
        this.callback.invoke(registableModel);
        return Unit.INSTANCE;
    }
}
