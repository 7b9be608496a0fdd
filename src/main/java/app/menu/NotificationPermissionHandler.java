/*
 * Reacts to the result of a notification permission request. A refusal sets
 * NOTIFICATION_PERMISSION_DISABLED and calls updateNotificationSetting. A grant starts an
 * asynchronous read of the stored user profile: its success goes to UserProfileHandler and its
 * failure goes to PermissionErrorHandler, each wrapped in a forwarder and an adapter.
 */
package app.menu;

import kotlin.Unit;
import usecase.GetPreferenceUseCase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import io.reactivex.Single;
import api.model.UserProfileModel;
import app.permissions.ConsumerAdapter;
import app.marketing.SdkCallbackAdapter;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class NotificationPermissionHandler extends Lambda implements Function1 {
    public final MenuViewModel viewModel;
    public final boolean enabled;

    public NotificationPermissionHandler(MenuViewModel menuViewModel, boolean enabled) {
        super(1);
        this.viewModel = menuViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object value) {
        boolean granted = (Boolean)value;
        boolean enabled = this.enabled;
        MenuViewModel viewModel = this.viewModel;
        if (!granted) {
            viewModel.itemState.setValue(NotificationState.NOTIFICATION_PERMISSION_DISABLED);
            MenuViewModel.updateNotificationSetting(viewModel, enabled);
        } else {
            // Two empty holders shared along this chain; UserProfileHandler fills the first once
            // the profile arrives, so the same objects must be passed on.
            ObjectRef<String> firstRef = new ObjectRef<>();
            ObjectRef<String> secondRef = new ObjectRef<>();
            UserProfileHandler profileHandler = new UserProfileHandler(viewModel, firstRef, secondRef, enabled);
            PermissionErrorHandler errorHandler = new PermissionErrorHandler(viewModel, enabled);

            GetPreferenceUseCase.PreferenceKey key = new GetPreferenceUseCase.PreferenceKey(UserProfileModel.class, "PREF_USER_PROFILE");
            Single observable = viewModel.getPreferenceUseCase.execute(key);
            ConsumerSingleObserver consumerPair = new ConsumerSingleObserver(
                    new ConsumerAdapter(17, new ProfileSuccessForwarder(profileHandler)),
                    new SdkCallbackAdapter(17, new ErrorForwarder(errorHandler)));

            observable.subscribe(consumerPair);
            // The observer is also added to viewModel.disposables, and invoke returns before the
            // profile read completes.
            viewModel.disposables.add(consumerPair);
        }
        return Unit.INSTANCE;
    }
}
