/*
 * Second step of the consent flow: it is called with a boolean result and, only when that result
 * is false while the stored flag is true, reads the PREF_DEVICE_ID preference and passes the
 * device ID on to FetchDeviceIdAction. The subscription is added to the view model's disposables
 * so the view model can dispose it.
 */
package app.home;

import app.permissions.ChannelIdAdapter;
import app.permissions.FunctionAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import usecase.GetPreferenceUseCase;
import io.reactivex.Single;
import kotlin.Unit;

public final class DeviceIdCheckAction extends Lambda implements Function1 {
    /**
     * The consent value read earlier and passed in by ConsentLaunchAction.
     */
    public final boolean flag;
    public final HomeViewModel presenter;

    public DeviceIdCheckAction(HomeViewModel homeViewModel, boolean z) {
        super(1);
        this.flag = z;
        this.presenter = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean z = this.flag;
        // Example: flag true and argument false start the lookup; any other pair of values returns
        // Unit without doing anything.
        if (!booleanValue && z) {
            HomeViewModel homeViewModel = this.presenter;
            // The argument value, not the stored flag, is what FetchDeviceIdAction receives.
            FetchDeviceIdAction fetchDeviceIdAction = new FetchDeviceIdAction(homeViewModel, booleanValue);
            homeViewModel.getClass();
            GetPreferenceUseCase.PreferenceKey preferenceKey = new GetPreferenceUseCase.PreferenceKey(String.class, "PREF_DEVICE_ID");
            Single single = homeViewModel.getPreferenceUseCase.execute(preferenceKey);
            StringValueMapper stringValueMapper = new StringValueMapper(fetchDeviceIdAction);
            FunctionAdapter functionAdapter = new FunctionAdapter(6, stringValueMapper);
            LogDeviceIdError logDeviceIdError = new LogDeviceIdError(homeViewModel);
            ChannelIdAdapter channelIdAdapter = new ChannelIdAdapter(6, logDeviceIdError);
            // Success goes through StringValueMapper, which turns a missing or non-string value
            // into an empty string; errors go to LogDeviceIdError.
            ConsumerSingleObserver consumerPair = new ConsumerSingleObserver(functionAdapter, channelIdAdapter);
            single.subscribe(consumerPair);
            homeViewModel.disposables.add(consumerPair);
        }
        return Unit.INSTANCE;
    }
}
