/*
 * Runs step 1 for a document with only an e-mail, where the e-mail card starts selected and the
 * SMS card is hidden. The first test switches to the policy card and sends its form again after
 * each change: empty fields, a short phone, a non-matching policy type and finally a matching one.
 * The request body and the step 2 title are then checked. The second test stops the server before
 * sending through the e-mail card, so the request fails and navigation must stay on step 1.
 */
package com.rentevia.mobileui.ui.onboarding;

import static com.rentevia.mobileui.ui.onboarding.OnBoardingRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCardForm;
import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Job 2: step 1 shows the e-mail card only with an e-mail and the SMS card only with a phone;
 * the policy form checks each field; Send registers through the chosen card and goes to step 2,
 * data the insurer doesn't match shows the wrong-data dialog, and a failed request the service
 * error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class Step1ChannelTest extends OnBoardingRun {
    @Test
    public void cardsFormAndPolicyRegistration() throws Exception {
        FragmentActivity activity = openStep1(EMAIL_ONLY);
        OnBoardingCardView email = view(activity, R.id.fragment_on_boarding_step1_first_card);
        OnBoardingCardView policy = view(activity, R.id.fragment_on_boarding_step1_second_card);
        OnBoardingCardView sms = view(activity, R.id.fragment_on_boarding_step1_third_card);
        assertEquals(View.VISIBLE, email.getVisibility());
        assertTrue(email.getCardIsSelected());
        // The e-mail card's second text is the format string filled with the e-mail on file for
        // this document.
        assertEquals(activity.getString(R.string.on_boarding_step1_first_card_second_text, "luis.fernandez@correo.example"), email.getTvSecondText().getText().toString());
        assertEquals(View.GONE, sms.getVisibility());

        click(activity, R.id.fragment_on_boarding_step1_second_card);
        assertTrue(policy.getCardIsSelected());
        assertFalse(email.getCardIsSelected());
        OnBoardingCardForm form = policy.getForm();
        assertEquals(View.VISIBLE, form.getVisibility());

        // Nothing filled in: every required field shows its error and nothing is sent.
        click(activity, R.id.fragment_on_boarding_step1_bt_send_verification_code);
        // The type error shows as a separate text view, while the number and e-mail errors are set
        // on their input layouts.
        assertEquals(View.VISIBLE, form.getTvTextErrorInsuranceType().getVisibility());
        assertEquals(activity.getString(R.string.on_boarding_step1_form_insuranceNumber_error), String.valueOf(form.getTilInsuranceNumber().getError()));
        assertEquals(activity.getString(R.string.on_boarding_email_error), String.valueOf(form.getTilEmail().getError()));
        // A phone is not required, since the empty send showed no phone error, but once "61234" is
        // filled in it is rejected.
        form.getTietPhoneNumber().setText("61234");
        form.getSpInssuranceType().setSelection(3);
        form.getTietInssuranceNumber().setText("40098765");
        form.getTietEmail().setText("luis.nuevo@correo.example");
        click(activity, R.id.fragment_on_boarding_step1_bt_send_verification_code);
        assertEquals(activity.getString(R.string.on_boarding_phone_num_error), String.valueOf(form.getTilPhoneNumber().getError()));

        // Robo (3) is not this policy's branch: the insurer finds no match.
        form.getTietPhoneNumber().setText("");
        // With the phone cleared, every field passes and the form is sent; spinner position 3
        // makes the server find no match.
        click(activity, R.id.fragment_on_boarding_step1_bt_send_verification_code);
        // The dialog's title view is empty and the wrong-data text is its message, hence the
        // leading bar.
        String wrongData = "|" + activity.getString(R.string.on_boarding_modal_service_error_wrong_data_title);
        waitUntil("the wrong-data dialog shows", () -> wrongData.equals(dialog()));
        dismissDialog();

        // Changing only the spinner to position 2 turns the failure into success; the request
        // carries "ramo":"2" and the policy number typed earlier.
        form.getSpInssuranceType().setSelection(2);
        click(activity, R.id.fragment_on_boarding_step1_bt_send_verification_code);
        waitUntil("step 2 shows", () -> destination(activity) == R.id.onBoardingStep2Fragment);
        assertTrue(server.requests().stream().anyMatch(r -> "pasoRegistro=poliza".equals(r.query())
                && r.body().contains("\"poliza\":\"40098765\"") && r.body().contains("\"ramo\":\"2\"")));
        // Step 2's title shows the e-mail typed into the form, not the one on file.
        assertTrue(text(activity, R.id.fragment_on_boarding_step2_tv_main_title).contains("luis.nuevo@correo.example"));
    }

    @Test
    public void emailCardServiceError() throws Exception {
        FragmentActivity activity = openStep1(EMAIL_ONLY);
        // Stopping the server makes the send through the pre-selected e-mail card fail.
        server.stop();
        click(activity, R.id.fragment_on_boarding_step1_bt_send_verification_code);
        String serviceError = activity.getString(R.string.on_boarding_modal_service_error_title) + "|" + activity.getString(R.string.on_boarding_modal_service_error_message);
        waitUntil("the service error dialog shows", () -> serviceError.equals(dialog()));
        // Once the dialog shows, the destination is still step 1, so a failed send does not
        // navigate.
        assertEquals(R.id.onBoardingStep1Fragment, destination(activity));
    }
}
