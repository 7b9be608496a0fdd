/*
 * Binds the SMS code step in the same way as the step-2 binding, but with seven required views,
 * including the custom OnBoardingCodeInput. The lookups run in the order title, code input, send,
 * resend, back, close, loading. The first absent view ends binding with an exception that names
 * it. On success, the view given is cast to ConstraintLayout for the root.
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
import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCodeInput;

/**
 * View binding of fragment_on_boarding_step2_sms (the SMS code step), written by hand from the
 * layout.
 */
public final class FragmentOnBoardingStep2SmsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView fragmentOnBoardingStep2SmsTvMainTitle;
    public final OnBoardingCodeInput codeInput;
    public final Button btSendVerificationCode;
    public final Button btResendCode;
    public final ImageButton btBack;
    public final ImageButton btClose;
    public final ProgressBar loadingView;

    private FragmentOnBoardingStep2SmsBinding(ConstraintLayout rootView, TextView title, OnBoardingCodeInput codeInput,
                                              Button send, Button resend, ImageButton back, ImageButton close,
                                              ProgressBar loadingView) {
        this.rootView = rootView;
        this.fragmentOnBoardingStep2SmsTvMainTitle = title;
        this.codeInput = codeInput;
        this.btSendVerificationCode = send;
        this.btResendCode = resend;
        this.btBack = back;
        this.btClose = close;
        this.loadingView = loadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the step-2 binding, this inflate takes a parent. Inflating against it lets the root's
     * layout parameters be read from that container, while the root is added to it only when
     * attachToParent is true.
     */
    public static FragmentOnBoardingStep2SmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_on_boarding_step2_sms, parent, false);
        // With attachToParent true, a null parent makes addView throw. parent may be null only
        // when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnBoardingStep2SmsBinding bind(View root) {
        // As in the step-2 binding, id tracks the lookup under way. For example, if back is
        // missing, the four lookups before it have passed and the message names
        // fragment_on_boarding_step2_sms_bt_back.
        int id = R.id.fragment_on_boarding_step2_sms_tv_main_title;
        TextView title = ViewBindings.findChildViewById(root, id);
        if (title != null) {
            id = R.id.fragment_on_boarding_step2_sms_code_input;
            OnBoardingCodeInput codeInput = ViewBindings.findChildViewById(root, id);
            if (codeInput != null) {
                id = R.id.fragment_on_boarding_step2_sms_bt_send_verification_code;
                Button send = ViewBindings.findChildViewById(root, id);
                if (send != null) {
                    id = R.id.fragment_on_boarding_step2_sms_bt_resend_code;
                    Button resend = ViewBindings.findChildViewById(root, id);
                    if (resend != null) {
                        id = R.id.fragment_on_boarding_step2_sms_bt_back;
                        ImageButton back = ViewBindings.findChildViewById(root, id);
                        if (back != null) {
                            id = R.id.fragment_on_boarding_step2_sms_bt_close;
                            ImageButton close = ViewBindings.findChildViewById(root, id);
                            if (close != null) {
                                id = R.id.fragment_on_boarding_step2_sms_loading;
                                ProgressBar loading = ViewBindings.findChildViewById(root, id);
                                if (loading != null) {
                                    // The constructor takes send, resend, back and close by
                                    // position. Swapping the two Buttons or the two ImageButtons
                                    // here would still compile, but would bind the wrong view to a
                                    // field.
                                    return new FragmentOnBoardingStep2SmsBinding((ConstraintLayout) root, title, codeInput,
                                            send, resend, back, close, loading);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with id set to that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
