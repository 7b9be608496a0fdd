/*
 * Copies the phone field's full text into the onboarding form on every change, so the form holds
 * the latest number as the user types.
 */
package onboarding3;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCardForm;

public final class PhoneWatcher implements TextWatcher {

    public final OnBoardingCardForm form;

    public PhoneWatcher(OnBoardingCardForm form) {
        this.form = form;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf maps a null sequence to the text "null".
        String phoneNumber = String.valueOf(charSequence);
        form.setPhoneNumber(phoneNumber);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
