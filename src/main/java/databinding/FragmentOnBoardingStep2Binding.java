/*
 * Looks up five required children in a fixed order and fails on the first one that is absent, so a
 * binding only exists with all of its views present. Callers get the root typed as a
 * ConstraintLayout, which is why bind casts the view it was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentevia.apc.R;

/**
 * View binding of fragment_on_boarding_step2 (registration step 2: the e-mail was sent), written
 * by hand from the layout. Its one progress bar is named both progressBar and
 * fragmentOnBoardingStep2Loading, the two names its users read.
 */
public final class FragmentOnBoardingStep2Binding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView fragmentOnBoardingStep2TvMainTitle;
    public final ImageButton fragmentOnBoardingStep2BtClose;
    public final Button fragmentOnBoardingStep2BtResendCode;
    public final Button fragmentOnBoardingStep2BtSendVerificationCode;
    public final ProgressBar fragmentOnBoardingStep2Loading;
    public final ProgressBar progressBar;

    private FragmentOnBoardingStep2Binding(ConstraintLayout rootView, TextView title, ImageButton close, Button resend,
                                           Button send, ProgressBar loading) {
        this.rootView = rootView;
        this.fragmentOnBoardingStep2TvMainTitle = title;
        this.fragmentOnBoardingStep2BtClose = close;
        this.fragmentOnBoardingStep2BtResendCode = resend;
        this.fragmentOnBoardingStep2BtSendVerificationCode = send;
        this.fragmentOnBoardingStep2Loading = loading;
        // This is the same object as fragmentOnBoardingStep2Loading, so a visibility change made
        // through one name is seen through the other.
        this.progressBar = loading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against a
     * container and the view is not attached to anything. The caller adds the view where it is
     * needed.
     */
    public static FragmentOnBoardingStep2Binding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_on_boarding_step2, null, false));
    }

    public static FragmentOnBoardingStep2Binding bind(View root) {
        // id always holds the id last tried, so when a lookup fails the exception below names that
        // view. For example, a missing resend button stops the chain at the third lookup, and the
        // message reports fragment_on_boarding_step2_bt_resend_code.
        int id = R.id.fragment_on_boarding_step2_tv_main_title;
        TextView title = ViewBindings.findChildViewById(root, id);
        if (title != null) {
            id = R.id.fragment_on_boarding_step2_bt_close;
            ImageButton close = ViewBindings.findChildViewById(root, id);
            if (close != null) {
                id = R.id.fragment_on_boarding_step2_bt_resend_code;
                Button resend = ViewBindings.findChildViewById(root, id);
                if (resend != null) {
                    id = R.id.fragment_on_boarding_step2_bt_send_verification_code;
                    Button send = ViewBindings.findChildViewById(root, id);
                    if (send != null) {
                        id = R.id.fragment_on_boarding_step2_loading;
                        ProgressBar loading = ViewBindings.findChildViewById(root, id);
                        if (loading != null) {
                            // The cast throws ClassCastException if root is not a
                            // ConstraintLayout, even when all five views were found.
                            return new FragmentOnBoardingStep2Binding((ConstraintLayout) root, title, close, resend, send, loading);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message carries the resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
