package app.menu;

import api.model.PreferenceModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Last step of the notification toggle: with the device id read (PREF_DEVICE_ID), sends the
 * consent for the upper-cased NIF that UserProfileHandler put in nifRef.
 */
public final class ProfileHandlerBase extends Lambda implements Function1 {
    public final MenuViewModel viewModel;
    public final ObjectRef<String> deviceRef;
    public final ObjectRef<String> nifRef;
    public final boolean enabled;

    public ProfileHandlerBase(MenuViewModel viewModel, ObjectRef<String> deviceRef, ObjectRef<String> nifRef, boolean enabled) {
        super(1);
        this.viewModel = viewModel;
        this.deviceRef = deviceRef;
        this.nifRef = nifRef;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object value) {
        PreferenceModel preference = (PreferenceModel) value;
        Intrinsics.checkNotNullParameter(preference, "it");
        // The cast throws if the stored device id is not a String.
        this.deviceRef.element = (String) preference.data;
        this.viewModel.sendConsent(this.nifRef.element, this.deviceRef.element, this.enabled);
        return Unit.INSTANCE;
    }
}
