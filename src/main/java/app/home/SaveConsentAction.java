/*
 * Last step of the consent flow: given the loaded user profile, it builds a
 * PushNotificationsRequestModel from the profile's nif, the stored device ID and a consent code,
 * then sends it through setConsentPushNotificationsUseCase. A successful response goes through
 * EventForwarder to NoOpEventHandler and so has no further effect; an error goes to
 * PostConsentErrorHandler, which sets the error dialog and logs. The subscription is added to the
 * view model's disposables.
 */
package app.home;

import api.model.PushNotificationsRequestModel;
import api.model.UserProfileModel;
import app.marketing.SdkCallbackAdapter;
import app.permissions.FunctionAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;
import kotlin.Unit;

public final class SaveConsentAction extends Lambda implements Function1 {
    /**
     * May be empty when no device ID was stored; it is sent unchanged.
     */
    public final String deviceId;
    public final boolean flag;
    public final HomeViewModel presenter;

    public SaveConsentAction(HomeViewModel homeViewModel, boolean z, String str) {
        super(1);
        this.presenter = homeViewModel;
        this.flag = z;
        this.deviceId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfileModel userProfileModel = (UserProfileModel) obj;
        Intrinsics.checkNotNullParameter(userProfileModel, "result");
        HomeViewModel homeViewModel = this.presenter;
        homeViewModel.getClass();
        boolean z = this.flag;
        // 1 grants the consent, 2 revokes it
        int i = z ? 1 : 2;
        String str = userProfileModel.nif;
        String str2 = this.deviceId;
        // Example: flag true with device ID "abc" gives a request built from (nif, "abc", 1); flag
        // false gives (nif, "abc", 2).
        PushNotificationsRequestModel pushNotificationsRequestModel = new PushNotificationsRequestModel(str, str2, i);
        Single single = homeViewModel.setConsentPushNotificationsUseCase.execute(pushNotificationsRequestModel);
        NoOpEventHandler noOpEventHandler = NoOpEventHandler.INSTANCE;
        EventForwarder eventForwarder = new EventForwarder(noOpEventHandler);
        SdkCallbackAdapter sdkCallbackAdapter = new SdkCallbackAdapter(4, eventForwarder);
        PostConsentErrorHandler postConsentErrorHandler = new PostConsentErrorHandler(homeViewModel);
        FunctionAdapter functionAdapter = new FunctionAdapter(7, postConsentErrorHandler);
        ConsumerSingleObserver consumerPair = new ConsumerSingleObserver(sdkCallbackAdapter, functionAdapter);
        single.subscribe(consumerPair);
        // Registering with disposables lets the view model cancel the pending request when it
        // disposes them.
        homeViewModel.disposables.add(consumerPair);
        return Unit.INSTANCE;
    }
}
