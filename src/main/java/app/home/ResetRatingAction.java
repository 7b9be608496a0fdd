/*
 * Puts the view model back into a not-rated state whenever it is invoked with a throwable. Both
 * the stored flag and mutableRatingDialog end up false.
 */
package app.home;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Callback that ignores the throwable. It stores false under PREF_SETTING_RATING_VALUE and sets
 * mutableRatingDialog to false.
 */
public final class ResetRatingAction extends Lambda implements Function1 {
    /**
     * The view model whose preferences and dialog state are reset.
     */
    public final HomeViewModel viewModel;
    public ResetRatingAction(HomeViewModel homeViewModel) {
        super(1);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Boolean bool = Boolean.FALSE;
        HomeViewModel homeViewModel = this.viewModel;
        HomeViewModel.savePreference(homeViewModel, "PREF_SETTING_RATING_VALUE", bool);
        // The preference is written before observers of mutableRatingDialog are notified.
        homeViewModel.mutableRatingDialog.setValue(bool);
        return Unit.INSTANCE;
    }
}
