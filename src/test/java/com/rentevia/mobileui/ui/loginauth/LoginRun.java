package com.rentevia.mobileui.ui.loginauth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.fragment.NavHostFragment;

import com.rentevia.apc.R;
import com.rentevia.aas.authentication.model.AuthToken;
import com.rentevia.mobileui.AppStart;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.model.PreferenceModel;
import app.auth.pkce.PKCEAuthenticator;
import app.base.NavHostActivity;
import io.reactivex.observers.TestObserver;
import java.util.concurrent.TimeUnit;
import network.StandIn;
import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLog;
import standin.StandInServer;
import usecase.GetPreferenceUseCase;
import usecase.SavePreferenceUseCase;
import kotlin.jvm.internal.Reflection;

/**
 * Runs the app from MainActivity against a fresh stand-in server, and reads what the user sees.
 */
public final class LoginRun {
    public static final String NIF = "12345678Z";
    public static final String PASSWORD = "Rentevia2024!";

    private static StandInServer server;

    private LoginRun() {
    }

    public static StandInServer startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(StandIn.PROPERTY, server.baseUrl());
        return server;
    }

    public static void stop() {
        AppStart.stopApp();
        System.clearProperty(StandIn.PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Starts the app as the launcher does, on a device that has its ANDROID_ID (Robolectric's has none),
     * for a user who has given the consents before (so the splash goes on to login or home).
     */
    public static FragmentActivity launch() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e7c0ffee01234");
        savePreference(Boolean.TRUE, "PERM_POLICY");
        return (FragmentActivity) AppStart.launch();
    }

    /** Lets the main looper run (and the app's background calls finish) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("Timed out waiting until " + what, condition.getAsBoolean());
    }

    /** The navigation destination the activity shows. */
    public static int destination(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(NavHostActivity.NAV_HOST_ID);
        return host.getNavController().getCurrentDestination().getId();
    }

    /** The fragment of this type that is on screen, searching the activity's fragments and theirs. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The row at position of a list of checkbox rows (consents, settings), laid out: RecyclerView binds rows only in a layout pass. */
    public static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the checkbox of the row at position. */
    public static void check(RecyclerView rows, int position) {
        ((CheckBox) row(rows, position).findViewById(R.id.cbPermission)).performClick();
    }

    public static boolean visible(View view) {
        return view != null && view.isShown();
    }

    /** The device can (or cannot) authenticate with a strong biometric. */
    public static void biometrics(boolean enrolled) {
        ShadowBiometricManager manager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        manager.setCanAuthenticate(enrolled);
        manager.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    /** Signs the customer in through the app's authenticator, as a previous session would have. */
    public static void signIn(String nif, String password) {
        Session.signIn(nif, password);
    }

    public static AuthToken storedToken() {
        return PKCEAuthenticator.getInstance().getTokenStorage().get(AuthToken.class, "SH_AUTH_TOKEN");
    }

    /** Stores a preference through the app's own use case. */
    public static void savePreference(Object data, String key) {
        SavePreferenceUseCase useCase = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class), null, null);
        TestObserver<Void> saved = useCase.execute(new PreferenceModel(data, key)).test();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!saved.isTerminated() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            saved.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
        }
        saved.assertComplete();
    }

    /** Reads a preference through the app's own use case; null when none is stored. */
    public static Object preference(Class<?> type, String key) {
        GetPreferenceUseCase useCase = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(GetPreferenceUseCase.class), null, null);
        TestObserver<PreferenceModel> read = useCase.execute(new GetPreferenceUseCase.PreferenceKey(type, key)).test();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!read.isTerminated() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            read.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
        }
        return read.values().isEmpty() ? null : read.values().get(0).data;
    }

    /** Whether the app's analytics logger (LogcatEventLogger) has logged an event containing the text. */
    public static boolean logged(String text) {
        return ShadowLog.getLogsForTag("logging.LogcatEventLogger").stream().anyMatch(log -> log.msg.contains(text));
    }
}
