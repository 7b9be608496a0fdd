/*
 * Second step of the notification enable chain. It receives the stored user profile, puts its nif
 * in uppercase into the shared first holder, and then starts an asynchronous read of the stored
 * device id. That read's success goes to a ProfileHandlerBase built from the same holders and
 * flag, and its failure goes to MissingDeviceIdLogger, so the device id is requested only after
 * the profile arrives.
 */
package app.menu;

import java.util.Locale;

import api.model.PreferenceModel;
import api.model.UserProfileModel;
import kotlin.Unit;
import usecase.GetPreferenceUseCase;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.permissions.FunctionAdapter;
import app.permissions.ConsumerAdapter;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class UserProfileHandler extends Lambda implements Function1 {
    public final ObjectRef<String> firstRef;
    public final boolean notify;
    public final ObjectRef<String> secondRef;
    public final MenuViewModel viewModel;

    public UserProfileHandler(MenuViewModel viewModel, ObjectRef<String> firstRef, ObjectRef<String> secondRef, boolean notify) {
        super(1);
        this.viewModel = viewModel;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.notify = notify;
    }

    @Override
    public final Object invoke(Object value) {
        PreferenceModel preference = (PreferenceModel) value;
        Intrinsics.checkNotNullParameter(preference, "it");

        Object data = preference.data;
        // Data of any other type, or null data, is treated as having no profile and leaves nif
        // null.
        UserProfileModel userProfile = data instanceof UserProfileModel ? (UserProfileModel) data : null;

        String nif = null;
        if (userProfile != null) {
            String nifValue = userProfile.nif;

            if (nifValue != null) {
                // Locale.ROOT keeps the result independent of the device language: "ab1" becomes
                // "AB1", and an i does not become a dotted capital under a Turkish default locale.
                nif = nifValue.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(nif, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            }
        }

        // Assigned even when null, which overwrites any earlier value in the shared holder.
        this.firstRef.element = nif;
        // The second holder is passed before the first here.
        ProfileHandlerBase profileHandler = new ProfileHandlerBase(this.viewModel, this.secondRef, this.firstRef, this.notify);
        MenuViewModel viewModel = this.viewModel;

        GetPreferenceUseCase.PreferenceKey key = new GetPreferenceUseCase.PreferenceKey(String.class, "PREF_DEVICE_ID");
        Single usecase = viewModel.getPreferenceUseCase.execute(key);
        ConsumerSingleObserver consumerPair = new ConsumerSingleObserver(
                new FunctionAdapter(17, new SuccessForwarder(profileHandler)),
                new ConsumerAdapter(18, MissingDeviceIdLogger.INSTANCE));

        usecase.subscribe(consumerPair);
        viewModel.disposables.add(consumerPair);

        return Unit.INSTANCE;
    }
}
