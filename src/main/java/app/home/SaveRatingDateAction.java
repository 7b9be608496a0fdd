/*
 * Callback that records the current wall-clock time in epoch milliseconds under
 * PREF_SETTING_RATING_DATE in the view model's preferences; the throwable argument is never used.
 */
package app.home;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SaveRatingDateAction extends Lambda implements Function1 {
    public final HomeViewModel viewModel;

    public SaveRatingDateAction(HomeViewModel homeViewModel) {
        super(1);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // currentTimeMillis follows the device clock, so changing the clock moves the stored point
        // in time.
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        HomeViewModel.savePreference(this.viewModel, "PREF_SETTING_RATING_DATE", valueOf);
        // First check: the interval starts now, with the app not rated yet.
        HomeViewModel.savePreference(this.viewModel, "PREF_SETTING_RATING_VALUE", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
