/*
 * Drives the onboarding from step 1 to the exit screen twice, for a document with a phone but no
 * e-mail. The shared helpers click buttons and wait for the navigation destination to change. The
 * first pass checks that continue returns to step 1 and the second that exit leaves for login, so
 * the order matters: exit ends the flow.
 */
package com.rentevia.mobileui.ui.onboarding;

import static com.rentevia.mobileui.ui.onboarding.OnBoardingRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Job 5: Close on step 1 opens the exit screen; continue goes back to the step, exit goes to
 * login. With no e-mail on file, step 1 starts on the policy card.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest extends OnBoardingRun {
    @Test
    public void continueReturnsAndExitGoesToLogin() throws Exception {
        // PHONE_ONLY is used so the e-mail card is hidden and the policy card starts selected,
        // which the next two asserts check.
        FragmentActivity activity = openStep1(PHONE_ONLY);
        assertEquals(View.GONE, view(activity, R.id.fragment_on_boarding_step1_first_card).getVisibility());
        assertTrue(((OnBoardingCardView) view(activity, R.id.fragment_on_boarding_step1_second_card)).getCardIsSelected());

        click(activity, R.id.fragment_on_boarding_step1_bt_close);
        // The destination is awaited rather than asserted at once, since navigation is read only
        // after the click has been handled.
        waitUntil("the exit screen shows", () -> destination(activity) == R.id.OnBoardingExitFragment);
        click(activity, R.id.fragment_on_boarding_exit_continue);
        waitUntil("step 1 shows again", () -> destination(activity) == R.id.onBoardingStep1Fragment);

        // Close is clicked again on the restored step 1, which shows the button still works after
        // returning through continue.
        click(activity, R.id.fragment_on_boarding_step1_bt_close);
        waitUntil("the exit screen shows", () -> destination(activity) == R.id.OnBoardingExitFragment);
        click(activity, R.id.fragment_on_boarding_exit_exit);
        waitUntil("the login shows", () -> destination(activity) == R.id.loginFragment);
    }
}
