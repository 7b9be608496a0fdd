/*
 * Copies the email field's full text into the onboarding form on every change, so the form tracks
 * the field as the user types.
 */
package onboarding3;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCardForm;

public final class EmailWatcher implements TextWatcher {

    public final OnBoardingCardForm form;

    public EmailWatcher(OnBoardingCardForm form) {
        this.form = form;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf turns a null sequence into the text "null".
        String email = String.valueOf(charSequence);
        form.setEmail(email);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
