/*
 * Kotlin function that rejects a null PreferenceModel and passes any other to the
 * UserProfileHandler given at construction, then returns Unit; it connects the profile read's
 * success to that handler.
 */
package app.menu;

import api.model.PreferenceModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfileSuccessForwarder extends Lambda implements Function1 {
    public final Function1<PreferenceModel, Unit> onSuccess;

    public ProfileSuccessForwarder(UserProfileHandler userProfileHandler) {
        super(1);
        this.onSuccess = userProfileHandler;
    }

    @Override
    public final Object invoke(Object p0) {
        PreferenceModel it = (PreferenceModel)p0;
        Intrinsics.checkNotNullParameter(it, "it");
        this.onSuccess.invoke(it);
        return Unit.INSTANCE;
    }
}
