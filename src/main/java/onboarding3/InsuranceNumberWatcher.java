/*
 * Copies the insurance number field's full text into the onboarding form on every change, keeping
 * the form in step with the field.
 */
package onboarding3;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCardForm;

public final class InsuranceNumberWatcher implements TextWatcher {

    public final OnBoardingCardForm form;

    public InsuranceNumberWatcher(OnBoardingCardForm form) {
        this.form = form;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null sequence would be stored as the text "null", since String.valueOf takes the
        // Object overload.
        String insuranceNumber = String.valueOf(charSequence);
        form.setInsuranceNumber(insuranceNumber);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
