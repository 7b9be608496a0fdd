package onboarding3;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCardForm;

/**
 * Editor listener of the form's last field, the phone number: the Done action closes the keyboard
 * and leaves the field, ending the form's input. Related to {@link ImeNextFocusListener}
 */
public final class PhoneNumberEditorListener implements TextView.OnEditorActionListener {

    public final OnBoardingCardForm form;

    public PhoneNumberEditorListener(OnBoardingCardForm form) {
        this.form = form;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false so the default handling runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) form.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        form.getTietPhoneNumber().clearFocus();
        return true;
    }
}
