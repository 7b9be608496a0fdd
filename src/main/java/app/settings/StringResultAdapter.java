/*
 * Converts a stored preference into a String for DeviceRegistrar, invoking it with the text and
 * then returning Unit.
 */
package app.settings;

import api.model.PreferenceModel;
import callbacks.Callback;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StringResultAdapter extends Lambda implements Callback {
    public final Callback<String, Unit> onResult;

    public StringResultAdapter(DeviceRegistrar onResult) {
        super(1);
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object value) {
        PreferenceModel preference = (PreferenceModel)value;
        Object data = preference.data;
        // Example: data "abc" passes through unchanged, while null or a non-String such as an
        // Integer 5 becomes an empty string.
        String text = data instanceof String ? (String)data : null;
        String result = text == null ? "" : text;
        this.onResult.invoke(result);
        return Unit.INSTANCE;
    }
}
