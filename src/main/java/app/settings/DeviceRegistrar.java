/*
 * Registers or unregisters a device for push notifications once its id is known. Invoked with the
 * device id, it pairs that id with the view model's user id in a request and runs the consent use
 * case. It subscribes with a success path that ends with the view model navigating back and an
 * error path that logs the failure message. The subscription is kept in the view model's
 * disposables.
 */
package app.settings;

import api.model.PushNotificationsRequestModel;
import app.marketing.SdkCallbackAdapter;
import app.permissions.ChannelIdAdapter;
import callbacks.Callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceRegistrar extends Lambda implements Callback {
    public final SettingsViewModel viewModel;
    public final boolean enabled;

    public DeviceRegistrar(SettingsViewModel settingsViewModel, boolean z) {
        super(1);
        viewModel = settingsViewModel;
        enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        String deviceId = (String) obj;
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        SettingsViewModel settingsViewModel = viewModel;
        String userNif = settingsViewModel.userId;
        // A missing user id aborts with an uninitialized-property exception before any request is
        // built.
        if (userNif == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userNif");
            throw null;
        }
        // 1 registers the device for push notifications, 2 unregisters it
        PushNotificationsRequestModel pushNotificationsRequestModel = new PushNotificationsRequestModel(userNif, deviceId, this.enabled ? 1 : 2);
        io.reactivex.Single execute = settingsViewModel.setConsentPushNotificationsUseCase.execute(pushNotificationsRequestModel);
        PreferenceChangeHandler preferenceChangeHandler = new PreferenceChangeHandler(new PreferenceRefresher(settingsViewModel));
        ChannelIdAdapter channelIdAdapter = new ChannelIdAdapter(26, preferenceChangeHandler);
        ErrorLogHandler errorLogHandler = new ErrorLogHandler(settingsViewModel);
        SdkCallbackAdapter sdkCallbackAdapter = new SdkCallbackAdapter(27, errorLogHandler);
        // ConsumerSingleObserver takes the success consumer first and the error consumer second.
        io.reactivex.internal.observers.ConsumerSingleObserver consumerPair = new io.reactivex.internal.observers.ConsumerSingleObserver<>(channelIdAdapter, sdkCallbackAdapter);
        execute.subscribe(consumerPair);
        // The observer is also a Disposable, so adding it to the view model's container lets
        // disposing that container cancel a request that is still in flight.
        settingsViewModel.disposables.add(consumerPair);
        return Unit.INSTANCE;
    }
}
