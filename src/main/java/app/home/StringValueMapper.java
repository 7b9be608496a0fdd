package app.home;

import api.model.PreferenceModel;
import functions.Callback;
import internal.KotlinLambda;
import runtime.Unit;

/**
 * Unwraps a PreferenceModel into a String for FetchDeviceIdAction, so the callback never receives
 * null.
 */
public final class StringValueMapper extends KotlinLambda implements Callback {
    public final Callback<String, Unit> callback;

    @Override
    public final Object invoke(Object obj) {
        Object data = ((PreferenceModel) obj).data;
        String str2 = data instanceof String ? (String) data : null;
        // A missing or non-string preference counts as empty
        this.callback.invoke(str2 == null ? "" : str2);
        return Unit.INSTANCE;
    }

    public StringValueMapper(FetchDeviceIdAction fetchDeviceIdAction) {
        super(1);
        this.callback = fetchDeviceIdAction;
    }
}
