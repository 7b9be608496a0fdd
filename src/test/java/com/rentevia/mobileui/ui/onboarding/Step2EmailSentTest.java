/*
 * Robolectric checks of onboarding step 2, reached from step 1 of the e-mail-only flow through the
 * shared OnBoardingRun helpers and their server field. Each test sends the code on step 1, waits
 * for navigation to step 2, then drives that screen's buttons. The first test reads the
 * highlighted title and counts the e-mail-step requests the server recorded. It also compares the
 * last code the server issued before and after a resend. The second test stops the server first so
 * the resend fails, then continues anyway.
 */
package com.rentevia.mobileui.ui.onboarding;

import static com.rentevia.mobileui.ui.onboarding.OnBoardingRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.apc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Job 3: the e-mail card leads to step 2, whose title highlights the address; resend asks the
 * server again and shows "resent" (or the service error when the server is gone); close and
 * continue go to login.
 */
@RunWith(RobolectricTestRunner.class)
public class Step2EmailSentTest extends OnBoardingRun {
    /**
     * The expected titles are formatted with this value, so it has to be the address the step-1
     * fixture submits.
     */
    private static final String EMAIL = "luis.fernandez@correo.example";
    /**
     * Counts recorded requests whose query is exactly that one parameter. A query with extra
     * parameters, or a null query, doesn't count, since equals is called on the literal.
     */
    private static long emailSteps(StandInServer server) {
        return server.requests().stream().filter(r -> "pasoRegistro=email".equals(r.query())).count();
    }

    @Test
    public void titleResendAndClose() throws Exception {
        FragmentActivity activity = openStep1(EMAIL_ONLY);
        click(activity, R.id.fragment_on_boarding_step1_bt_send_verification_code);
        waitUntil("step 2 shows", () -> destination(activity) == R.id.onBoardingStep2Fragment);
        // Sending the code on step 1 made exactly one e-mail-step request.
        assertEquals(1, emailSteps(server));
        // Kept so the check after the resend can see that the server issued a different code.
        String code = StandInServer.lastCode(EMAIL_ONLY);
        assertNotNull(code);

        TextView title = view(activity, R.id.fragment_on_boarding_step2_tv_main_title);
        assertEquals(activity.getString(R.string.on_boarding_step2_step_main_title, EMAIL), title.getText().toString());
        Spanned spanned = (Spanned) title.getText();
        // Takes the first color span; with none, the indexing throws, which also fails the test.
        ForegroundColorSpan highlight = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)[0];
        // The highlight covers the address alone. It starts at index 35 and ends at 35 plus the
        // address length, which is 29 characters here, so at 64.
        assertEquals(35, spanned.getSpanStart(highlight));
        assertEquals(35 + EMAIL.length(), spanned.getSpanEnd(highlight));

        click(activity, R.id.fragment_on_boarding_step2_bt_resend_code);
        String resent = activity.getString(R.string.on_boarding_step2_step_resent_title, EMAIL);
        // The resend finishes asynchronously, so the title is polled instead of read at once.
        waitUntil("the resent title shows", () -> resent.equals(text(activity, R.id.fragment_on_boarding_step2_tv_main_title)));
        assertEquals(View.GONE, view(activity, R.id.fragment_on_boarding_step2_loading).getVisibility());
        // The resend repeated the same e-mail-step request, taking the count from 1 to 2.
        assertEquals(2, emailSteps(server));
        // The resend issued a new code.
        waitUntil("a new code was sent", () -> !code.equals(StandInServer.lastCode(EMAIL_ONLY)));

        click(activity, R.id.fragment_on_boarding_step2_bt_close);
        waitUntil("the login shows", () -> destination(activity) == R.id.loginFragment);
    }

    @Test
    public void failedResendAndContinue() throws Exception {
        FragmentActivity activity = openStep1(EMAIL_ONLY);
        click(activity, R.id.fragment_on_boarding_step1_bt_send_verification_code);
        waitUntil("step 2 shows", () -> destination(activity) == R.id.onBoardingStep2Fragment);
        // With the server stopped, the resend request can't be answered, and that brings up the
        // service-error dialog.
        server.stop();
        click(activity, R.id.fragment_on_boarding_step2_bt_resend_code);
        // Joined with a bar, in the same form as the dialog() helper's value it is compared with.
        String serviceError = activity.getString(R.string.on_boarding_modal_service_error_title) + "|" + activity.getString(R.string.on_boarding_modal_service_error_message);
        waitUntil("the service error dialog shows", () -> serviceError.equals(dialog()));
        // The loading view is hidden after a failure just as after a success.
        assertEquals(View.GONE, view(activity, R.id.fragment_on_boarding_step2_loading).getVisibility());
        // Closed so that the next click isn't made with the dialog still open.
        dismissDialog();

        // Continue: the password is made from the e-mail's link, so the app goes to the login.
        click(activity, R.id.fragment_on_boarding_step2_bt_send_verification_code);
        // The login is reached even though the server was stopped above, so continuing needs no
        // request.
        waitUntil("the login shows", () -> destination(activity) == R.id.loginFragment);
    }
}
