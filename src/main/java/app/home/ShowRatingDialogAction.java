/*
 * Function reference to HomeFragment.showDialogRating, called with the rating dialog flag: when
 * the flag is true and the fragment is attached to an activity, it shows a non-cancelable
 * RatingDialogFragment and resets the flag to false. The receiver given to the constructor must be
 * a HomeFragment.
 */
package app.home;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.mobileui.ui.ratingdialog.RatingDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ShowRatingDialogAction extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        HomeFragment homeFragment = (HomeFragment) this.receiver;
        int i = HomeFragment.currentApiVersion;
        homeFragment.getClass();
        // A null flag fails here, so callers must deliver true or false.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
            ratingDialogFragment.setCancelable(false);
            // Before show() the dialog fragment has not created its dialog, so getDialog() is
            // normally null and setCancelable(false) on the fragment is the setting that applies.
            Dialog dialog = ratingDialogFragment.getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            FragmentActivity activity = homeFragment.getActivity();
            // Without an activity there is no fragment manager, so nothing is shown and the flag
            // stays true for a later attempt.
            if (activity != null) {
                ratingDialogFragment.show(activity.getSupportFragmentManager(), "RatingDialogFragment");
                // Shown once: a view created again later doesn't show it again.
                homeFragment.getViewModel().mutableRatingDialog.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }

    public ShowRatingDialogAction(Object obj) {
        super(1, obj, HomeFragment.class, "showDialogRating", "showDialogRating(Ljava/lang/Boolean;)V", 0);
    }
}
