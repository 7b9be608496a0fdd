/*
 * Callback that publishes a received UserProfileModel to the view model's mutableProfileEvent; a
 * null profile fails the Kotlin null check with an exception before anything is set.
 */
package app.home;

import api.model.UserProfileModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BindUserProfileAction extends Lambda implements Function1 {
    public final HomeViewModel viewModel;
    public BindUserProfileAction(HomeViewModel homeViewModel) {
        super(1);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfileModel userProfileModel = (UserProfileModel) obj;
        Intrinsics.checkNotNullParameter(userProfileModel, "userProfileInfo");
        // Observers of mutableProfileEvent receive the same model instance.
        this.viewModel.mutableProfileEvent.setValue(userProfileModel);
        return Unit.INSTANCE;
    }
}
