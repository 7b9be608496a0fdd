package com.rentevia.mobileui.ui.onboarding;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.apc.R;
import com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment;
import com.rentevia.mobileui.ui.loginauth.LoginRun;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

/**
 * Runs the registration from the login screen's register link against a fresh stand-in server,
 * and reads what the user sees.
 */
public abstract class OnBoardingRun {
    /** Unregistered, with an e-mail and no phone. */
    public static final String EMAIL_ONLY = "X1234567L";
    /** Unregistered, with a phone and no e-mail. */
    public static final String PHONE_ONLY = "Y7654321G";
    /** Unregistered, with a phone and an e-mail. */
    public static final String PHONE_AND_EMAIL = "55667788Z";
    public static final String REGISTERED = "12345678Z";

    /** The stand-in server of the test running, started before each test and stopped after it. */
    protected StandInServer server;

    @Before
    public void startStandIn() throws Exception {
        server = LoginRun.startServer();
    }

    @After
    public void stopStandIn() {
        LoginRun.stop();
    }

    /** Starts the app and follows the login screen's register link. */
    public static FragmentActivity openRegistration() throws Exception {
        FragmentActivity activity = LoginRun.launch();
        waitUntil("the login shows", () -> LoginRun.shown(activity, SLLoginNativeFragment.class) != null);
        LoginRun.shown(activity, SLLoginNativeFragment.class).requireView().findViewById(R.id.bLoginNativeRegisterUser).performClick();
        waitUntil("the registration shows", () -> destination(activity) == R.id.onBoardingFragment);
        return activity;
    }

    /** Registration start with this document, through to step 1. */
    public static FragmentActivity openStep1(String nif) throws Exception {
        FragmentActivity activity = openRegistration();
        type(activity, R.id.on_boarding_fragment_register_et_identification_document, nif);
        click(activity, R.id.on_boarding_fragment_register_bt_start_register);
        waitUntil("step 1 shows", () -> destination(activity) == R.id.onBoardingStep1Fragment);
        return activity;
    }

    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        LoginRun.waitUntil(what, condition);
    }

    public static int destination(FragmentActivity activity) {
        return LoginRun.destination(activity);
    }

    public static <T extends View> T view(FragmentActivity activity, int id) {
        return activity.findViewById(id);
    }

    public static void type(FragmentActivity activity, int id, String text) {
        EditText field = view(activity, id);
        field.setText(text);
    }

    public static void click(FragmentActivity activity, int id) {
        view(activity, id).performClick();
    }

    public static String text(FragmentActivity activity, int id) {
        return String.valueOf(((TextView) view(activity, id)).getText());
    }

    /** The title and message of the dialog on screen, as "title|message"; null when none shows. */
    public static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(R.id.custom_dialog_message);
        TextView plain = dialog.findViewById(android.R.id.message);
        return (title == null ? "" : title.getText()) + "|" + (message != null ? message.getText() : plain == null ? "" : plain.getText());
    }

    public static void dismissDialog() {
        ShadowDialog.getLatestDialog().dismiss();
    }
}
