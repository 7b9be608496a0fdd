/*
 * Robolectric test of the consent screen on a first start, using LoginRun's server and view
 * helpers. A lifecycle callback registered before launch records each created activity, which lets
 * the test find the new instance after recreate(). The test checks the rows and how the confirm
 * button's enabled state follows the two mandatory rows. It then opens and closes the legal popup
 * through the policy row's link span, and recreates the activity to see the choices kept. Finally
 * it confirms, reading the view model's list and the stored preferences once login appears.
 */
package com.rentevia.mobileui.ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.check;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.destination;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.row;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.shown;
import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rentevia.apc.R;
import com.rentevia.mobileui.AppStart;
import com.rentevia.mobileui.ui.loginauth.LoginRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import permission.LinkSpan;
import permission2.PermissionItem;
import permissions.PermissionViewModel;
import persistence.PersistenceRepository;
import kotlin.jvm.internal.Reflection;

/**
 * Job 1 of issue 6: the consent screen, reached from the splash through the PERMISSION event.
 * Rows, the confirm button that follows the mandatory rows, the legal page popup, a recreation,
 * and confirm, which keeps the choice and goes on to login.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentScreenTest {
    @Before
    public void setUp() throws Exception {
        // Each test starts with a fresh server from LoginRun; tearDown stops it.
        LoginRun.startServer();
    }

    @After
    public void tearDown() {
        LoginRun.stop();
    }

    @Test
    public void consentScreen() throws Exception {
        // A first start (no consent stored yet) goes from the splash to the consent screen.
        Application context = RuntimeEnvironment.getApplication();
        // Registered before launch so that the splash activity and every later instance are
        // recorded.
        LatestActivity splash = new LatestActivity();
        context.registerActivityLifecycleCallbacks(splash);
        FragmentActivity activity = (FragmentActivity) AppStart.launch();
        // The splash navigates on its own, so the test polls for the fragment.
        waitUntil("the consent screen shows", () -> shown(activity, PermissionFragment.class) != null);

        View screen = shown(activity, PermissionFragment.class).requireView();
        assertEquals(context.getString(R.string.permission_title), text(screen, R.id.tvPermissionTitle));
        assertEquals(context.getString(R.string.permission_subtitle), text(screen, R.id.tvPermissionSubtitle));
        RecyclerView rows = screen.findViewById(R.id.rvPermission);
        // There are three rows, in the order privacy, policy, mailing, matching the view-model
        // list read at the end.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.permission_mailing), text(row(rows, 2), R.id.tvPermission));
        Button confirm = screen.findViewById(R.id.bPermissionConfirm);
        // The button stays disabled while either of the first two rows is unchecked.
        assertFalse(confirm.isEnabled());
        check(rows, 0);
        assertFalse("the policy row is mandatory too", confirm.isEnabled());
        check(rows, 1);
        assertTrue(confirm.isEnabled());
        // The optional mailing row, checked and unchecked again, doesn't change that.
        check(rows, 2);
        // The second check unchecks the row again, so row 2 ends unchecked. The recreation checks
        // and the stored PERM_MAILING value below rely on that.
        check(rows, 2);
        assertTrue(confirm.isEnabled());

        // The link's words open the legal page in the popup; closing it shows the list again.
        TextView policy = row(rows, 1).findViewById(R.id.tvPermission);
        Spanned spanned = (Spanned) policy.getText();
        // Only the first link span is used; its covered text must equal the link string resource.
        LinkSpan link = spanned.getSpans(0, spanned.length(), LinkSpan.class)[0];
        assertEquals(context.getString(R.string.permission_policy_privacy_link),
                spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());
        // Calls the span's onClick directly instead of dispatching a touch.
        link.onClick(policy);
        View popup = screen.findViewById(R.id.plPermissionPopUp);
        assertEquals(View.VISIBLE, popup.getVisibility());
        // The popup's WebView must have loaded the legal page address.
        assertEquals("https://www.insurer.example/f/informacion-legal",
                shadowOf((WebView) popup.findViewById(R.id.wvPermissionPopUp)).getLastLoadedUrl());
        popup.findViewById(R.id.bPermissionPopUpClose).performClick();
        assertEquals(View.GONE, popup.getVisibility());
        // After the popup closes, the list container is visible again.
        assertTrue(screen.findViewById(R.id.clPermission).isShown());

        // The choice survives a recreation.
        activity.recreate();
        // recreate() builds a new instance and the callback overwrites latest, so the wait ends
        // once latest no longer points at the old activity.
        waitUntil("the activity is recreated", () -> splash.latest != activity);
        FragmentActivity recreated = splash.latest;
        waitUntil("the consent screen shows again", () -> shown(recreated, PermissionFragment.class) != null);
        PermissionFragment fragment = shown(recreated, PermissionFragment.class);
        rows = fragment.requireView().findViewById(R.id.rvPermission);
        assertTrue(checkBox(rows, 0).isChecked());
        assertTrue(checkBox(rows, 1).isChecked());
        // Rows 0 and 1 stayed checked, and row 2 is unchecked after the double toggle.
        assertFalse(checkBox(rows, 2).isChecked());
        confirm = fragment.requireView().findViewById(R.id.bPermissionConfirm);
        assertTrue(confirm.isEnabled());

        // Confirm: the view model keeps the choice (and stores it) and the app goes on to login.
        PermissionViewModel viewModel = (PermissionViewModel) fragment.getViewModel();
        confirm.performClick();
        waitUntil("login shows", () -> destination(recreated) == R.id.loginFragment);
        List<String> kept = new ArrayList<>();
        for (PermissionItem item : viewModel.permissions) {
            // Each item becomes id=active in list order, so the expected string checks both the
            // order and the values.
            kept.add(item.id + "=" + item.active);
        }
        assertEquals("[PERM_PRIVACY=true, PERM_POLICY=true, PERM_MAILING=false]", kept.toString());
        // The repository is looked up in Koin by its Kotlin class, with no qualifier and no
        // parameters.
        PersistenceRepository preferences = GlobalContext.get().getKoin()
                .get(Reflection.getOrCreateKotlinClass(PersistenceRepository.class), null, null);
        // blockingGet waits for each stored value: the mandatory policy consent is stored true and
        // the optional mailing consent false.
        assertEquals(Boolean.TRUE, preferences.getPreference(Boolean.class, "PERM_POLICY").blockingGet().data);
        assertEquals(Boolean.FALSE, preferences.getPreference(Boolean.class, "PERM_MAILING").blockingGet().data);
    }

    /** Keeps the latest activity created. */
    private static final class LatestActivity implements Application.ActivityLifecycleCallbacks {
        /**
         * Overwritten on each creation, so it holds the newest instance.
         */
        FragmentActivity latest;

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            // The cast expects every activity the app creates to be a FragmentActivity; any other
            // kind would throw here.
            latest = (FragmentActivity) activity;
        }

        /**
         * Only creation is tracked; the remaining callbacks do nothing.
         */
        @Override public void onActivityStarted(@NonNull Activity activity) { }
        @Override public void onActivityResumed(@NonNull Activity activity) { }
        @Override public void onActivityPaused(@NonNull Activity activity) { }
        @Override public void onActivityStopped(@NonNull Activity activity) { }
        @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }
        @Override public void onActivityDestroyed(@NonNull Activity activity) { }
    }

    /**
     * Reads the text of a TextView under parent. A missing id makes findViewById return null, and
     * this line then throws a NullPointerException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static CheckBox checkBox(RecyclerView rows, int position) {
        // Returns the check box of the row at position, found through LoginRun.row.
        return row(rows, position).findViewById(R.id.cbPermission);
    }
}
