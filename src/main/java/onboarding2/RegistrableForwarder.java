package onboarding2;

import api.model.RegistableModel;

/**
 * Passes each RegistableModel unchanged to RegistrableModelHandler.
 */
public final class RegistrableForwarder extends zc.k_2 implements yc.l_2 {
    public final yc.l_2<RegistableModel, oc.j_2> callback;

    public RegistrableForwarder(RegistrableModelHandler registrableModelHandler) {
        super(1);
        this.callback = registrableModelHandler;
    }

    @Override
    public final Object i(Object obj) {
        RegistableModel registableModel = (RegistableModel) obj;
        zc.j_2.e(registableModel, "it");
        this.callback.i(registableModel);
        return oc.j_2.a;
    }
}
