/*
 * Adapts a preference result to a boolean callback: invoke reads the data field of the
 * PreferenceModel and hands the callback a Boolean, so the callback never receives null.
 */
package app.home;

import api.model.PreferenceModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BooleanValueMapper extends Lambda implements Function1 {
    /**
     * Receives the mapped value; the only constructor sets it to a ConsentLaunchAction.
     */
    public final Function1<Boolean, Unit> callback;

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
