package app.home;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.mobileui.ui.ratingdialog.RatingDialogFragment;

import functions.Callback;
import internal.FunctionReference1;
import internal.Intrinsics;
import runtime.Unit;

/**
 * Bound reference to HomeFragment.showDialogRating. The receiver is the fragment the reference was
 * created with.
 */
public final class ShowRatingDialogAction extends FunctionReference1 implements Callback {
    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        HomeFragment homeFragment = (HomeFragment) this.receiver;
        int i = HomeFragment.currentApiVersion;
        homeFragment.getClass();
        // A null value throws here. Only true shows the dialog.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
            // Non-cancelable is set on the fragment and also on its dialog, which stays null until
            // the dialog is created.
            ratingDialogFragment.mCancelable = false;
            Dialog dialog = ratingDialogFragment.mDialog;
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            FragmentActivity activity = homeFragment.getActivity();
            // If the fragment is detached there is no activity, and nothing is shown.
            if (activity != null) {
                ratingDialogFragment.show(activity.getSupportFragmentManager(), "RatingDialogFragment");
            }
        }
        return Unit.INSTANCE;
    }

    public ShowRatingDialogAction(Object obj) {
        super(1, obj, HomeFragment.class, "showDialogRating", "showDialogRating(Ljava/lang/Boolean;)V");
    }
}
