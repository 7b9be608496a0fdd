package app.home;

import api.model.PreferenceModel;
import functions.Callback;
import internal.KotlinLambda;
import runtime.Unit;

/**
 * Unwraps a PreferenceModel into a Boolean for ConsentLaunchAction, so the callback never receives
 * null.
 */
public final class BooleanValueMapper extends KotlinLambda implements Callback {
    public final Callback<Boolean, Unit> callback;

    @Override
    public final Object invoke(Object obj) {
        Object data = ((PreferenceModel) obj).data;
        Boolean bool = data instanceof Boolean ? (Boolean) data : null;
        // A missing or non-boolean preference counts as false
        this.callback.invoke(bool == null ? Boolean.FALSE : bool);
        return Unit.INSTANCE;
    }

    public BooleanValueMapper(ConsentLaunchAction consentLaunchAction) {
        super(1);
        this.callback = consentLaunchAction;
    }
}
