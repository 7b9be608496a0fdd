/*
 * Binds the views of the on-boarding step 1 layout to typed fields so a fragment can reach them
 * without its own lookups. inflate builds the view tree, optionally adds it to the parent, and
 * then passes the root to bind. bind looks up seven required children by id in a fixed order. It
 * builds the binding only when all of them are found; otherwise it throws, naming the first id
 * that was missing.
 */
package app.sync;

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
import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCardView;

/**
 * View binding of fragment_on_boarding_step1 (registration step 1: the three code channel cards),
 * written by hand from the layout.
 */
public final class FragmentOnBoardingStep1Binding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvMainTitle;
    public final OnBoardingCardView firstCard;
    public final OnBoardingCardView secondCard;
    public final OnBoardingCardView thirdCard;
    public final Button btSendVerificationCode;
    public final ImageButton btClose;
    public final ProgressBar progressBar;

    private FragmentOnBoardingStep1Binding(ConstraintLayout rootView, TextView tvMainTitle, OnBoardingCardView firstCard,
                                           OnBoardingCardView secondCard, OnBoardingCardView thirdCard,
                                           Button btSendVerificationCode, ImageButton btClose, ProgressBar progressBar) {
        this.rootView = rootView;
        this.tvMainTitle = tvMainTitle;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.btSendVerificationCode = btSendVerificationCode;
        this.btClose = btClose;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOnBoardingStep1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false and added by hand, so the view handed to
        // bind is the layout's own root and never the parent. When attachToParent is true, parent
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_on_boarding_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnBoardingStep1Binding bind(View root) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's id for the exception message. For example, if the second card is absent, the
        // title and first card are found and the error names the second card's id.
        int id = R.id.fragment_on_boarding_step1_tv_main_title;
        TextView tvMainTitle = ViewBindings.findChildViewById(root, id);
        if (tvMainTitle != null) {
            id = R.id.fragment_on_boarding_step1_first_card;
            OnBoardingCardView firstCard = ViewBindings.findChildViewById(root, id);
            if (firstCard != null) {
                id = R.id.fragment_on_boarding_step1_second_card;
                OnBoardingCardView secondCard = ViewBindings.findChildViewById(root, id);
                if (secondCard != null) {
                    id = R.id.fragment_on_boarding_step1_third_card;
                    OnBoardingCardView thirdCard = ViewBindings.findChildViewById(root, id);
                    if (thirdCard != null) {
                        id = R.id.fragment_on_boarding_step1_bt_send_verification_code;
                        Button send = ViewBindings.findChildViewById(root, id);
                        if (send != null) {
                            id = R.id.fragment_on_boarding_step1_bt_close;
                            ImageButton close = ViewBindings.findChildViewById(root, id);
                            if (close != null) {
                                id = R.id.fragment_on_boarding_step1_progress_bar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
                                if (progressBar != null) {
                                    // The root is cast to ConstraintLayout, so a layout with
                                    // another root type fails here with ClassCastException even
                                    // though all children were found.
                                    return new FragmentOnBoardingStep1Binding((ConstraintLayout) root, tvMainTitle, firstCard,
                                            secondCard, thirdCard, send, close, progressBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. The message holds the resource name of the
        // id that failed first, in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
