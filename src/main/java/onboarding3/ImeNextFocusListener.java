/*
 * Moves focus to the form's email field when the keyboard's Next action fires, whichever field
 * raised it.
 */
package onboarding3;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCardForm;

public final class ImeNextFocusListener implements TextView.OnEditorActionListener {

    public final OnBoardingCardForm form;

    public ImeNextFocusListener(OnBoardingCardForm form) {
        this.form = form;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean processed = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            form.getTietEmail().requestFocus();
            processed = true;
        }
        // Other actions return false so the default editor handling still runs.
        return processed;
    }
}
