/*
 * Adapts a preference result to a string callback: invoke takes the PreferenceModel's data and
 * passes the callback a non-null String; the only constructor wires it to a FetchDeviceIdAction.
 */
package app.home;

import api.model.PreferenceModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StringValueMapper extends Lambda implements Function1 {
    public final Function1<String, Unit> callback;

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
