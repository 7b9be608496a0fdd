package app.home;

import api.model.UserProfileModel;

import zc.Lambda;
import yc.Function1;
import oc.Unit;
import zc.Intrinsics;

/**
 * Success callback that hands the loaded profile to the view model's userProfile holder through k.
 */
public final class BindUserProfileAction extends Lambda implements Function1 {
    public final HomeViewModel viewModel;
    public BindUserProfileAction(HomeViewModel homeViewModel) {
        super(1);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfileModel userProfileModel = (UserProfileModel) obj;
        Intrinsics.f(userProfileModel, "userProfileInfo");
        this.viewModel.userProfile.k(userProfileModel);
        return Unit.INSTANCE;
    }
}
