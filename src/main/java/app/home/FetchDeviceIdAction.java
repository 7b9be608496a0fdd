/*
 * Third step of the consent flow: given the stored device ID, it asks the view model to load the
 * user profile and hands the profile to a SaveConsentAction built from the flag and that ID.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FetchDeviceIdAction extends Lambda implements Function1 {
    public final boolean flag;
    public final HomeViewModel presenter;

    public FetchDeviceIdAction(HomeViewModel homeViewModel, boolean z) {
        super(1);
        this.presenter = homeViewModel;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        // StringValueMapper maps a missing ID to an empty string, so this check passes even when
        // no ID is stored.
        Intrinsics.checkNotNullParameter(str2, "deviceId");
        HomeViewModel homeViewModel = this.presenter;
        homeViewModel.loadUserProfile(new SaveConsentAction(homeViewModel, this.flag, str2), DeviceIdErrorIgnorer.INSTANCE);
        return Unit.INSTANCE;
    }
}
