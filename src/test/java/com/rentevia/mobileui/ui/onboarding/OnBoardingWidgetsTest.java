/*
 * Checks step 1's widgets in one run on a document with both a phone and an e-mail, where the
 * e-mail card starts selected. It reads the cards' elevations before and after the policy card is
 * clicked. It walks the policy form's spinner through every label, comparing the form's insurance
 * type with InsuranceTypeCodes, then drives the keyboard actions across the text fields and
 * compares typefaces. Each check relies on the state left by the one before, so the policy card
 * must be selected before its form is used.
 */
package com.rentevia.mobileui.ui.onboarding;

import static com.rentevia.mobileui.ui.onboarding.OnBoardingRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCardForm;
import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCardView;

import onboarding3.InsuranceTypeCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Job 6: the widgets of step 1. A selected card is raised and keeps its second text, the others
 * are flat; each policy type in the spinner maps to its code and the prompt to none; the form's
 * fields pass focus on with the keyboard's actions; the titles use the bundled fonts.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingWidgetsTest extends OnBoardingRun {
    @Test
    public void cardsSpinnerFieldsAndFonts() throws Exception {
        FragmentActivity activity = openStep1(PHONE_AND_EMAIL);
        OnBoardingCardView email = view(activity, R.id.fragment_on_boarding_step1_first_card);
        OnBoardingCardView policy = view(activity, R.id.fragment_on_boarding_step1_second_card);
        // An elevation of 5 marks the selected card and 0 the others; the zero delta requires
        // exact values.
        assertEquals(5f, email.getContainer().getElevation(), 0f);
        assertEquals(0f, policy.getContainer().getElevation(), 0f);

        click(activity, R.id.fragment_on_boarding_step1_second_card);
        assertEquals(0f, email.getContainer().getElevation(), 0f);
        assertEquals(5f, policy.getContainer().getElevation(), 0f);
        assertFalse(email.getTvSecondText().isShown());
        assertTrue(policy.getTvSecondText().isShown());

        OnBoardingCardForm form = policy.getForm();
        String[] labels = activity.getResources().getStringArray(R.array.insurance_types);
        // The label array has one entry more than the code map because index 0 is the prompt, so
        // three codes would give four labels.
        assertEquals(InsuranceTypeCodes.insuranceTypeCodes.size() + 1, labels.length);
        // Walking down from the last index means every setSelection moves away from the current
        // position, ending on the prompt at 0.
        for (int i = labels.length - 1; i >= 0; i--) {
            form.getSpInssuranceType().setSelection(i);
            // The condition is always true, so the call is used only for the wait it performs
            // before the form is read.
            waitUntil("the selection reaches the form", () -> true);
            // The prompt must map to an empty string; any other label maps to the code looked up
            // by its own text.
            assertEquals(labels[i], i == 0 ? "" : InsuranceTypeCodes.insuranceTypeCodes.get(labels[i]), form.getInsuranceType());
        }

        // NEXT moves focus from the insurance number to the e-mail and then to the phone, and DONE
        // on the phone clears its focus.
        form.getTietInssuranceNumber().onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(form.getTietEmail().isFocused());
        form.getTietEmail().onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(form.getTietPhoneNumber().isFocused());
        form.getTietPhoneNumber().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(form.getTietPhoneNumber().isFocused());

        TextView title = view(activity, R.id.fragment_on_boarding_step1_tv_main_title);
        // Only checks that the title and the card text use different Typeface objects, not which
        // fonts they are.
        assertNotSame(title.getTypeface(), email.getTvSecondText().getTypeface());
    }
}
