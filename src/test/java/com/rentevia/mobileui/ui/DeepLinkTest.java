/*
 * Checks that a tapped browsable link to the portal's products path opens MainActivity and ends on
 * home with the products page loaded and the products tab selected. The test signs in through
 * HomeRun and launches with a VIEW intent through AppStart. It then waits through LoginRun until
 * home's web view has recorded a load, and reads the result from the shadow web view and the
 * bottom navigation.
 */
package com.rentevia.mobileui.ui;

import static com.rentevia.mobileui.ui.loginauth.LoginRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.rentevia.apc.R;
import com.rentevia.mobileui.AppStart;
import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.mobileui.ui.home.HomeRun;
import com.rentevia.mobileui.ui.loginauth.LoginRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A tapped link: the package manager resolves it to MainActivity, which asks Dynamic Links for the
 * pending link and keeps its path, and home opens on the page the path names.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @After
    public void tearDown() {
        // Stops what LoginRun started, so the next test begins with a fresh server and stored
        // state.
        LoginRun.stop();
    }

    @Test
    public void aTappedProductsLinkOpensHomeOnTheProductsPage() throws Exception {
        HomeRun.signedIn(LoginRun.NIF, LoginRun.PASSWORD);
        // Saved before AppStart.launch so the flag is already stored when the activity starts and
        // reads its preferences.
        LoginRun.savePreference(Boolean.TRUE, "PERM_POLICY");
        // The link's path differs from the page path checked below, so the test proves the path is
        // mapped to a page, not echoed back.
        Intent tapped = new Intent(Intent.ACTION_VIEW, Uri.parse("https://clientes.portal.example/mis-productos"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        FragmentActivity activity = (FragmentActivity) AppStart.launch(tapped);
        assertTrue(activity instanceof MainActivity);
        // shown() gives null until home is attached, and the && checks it first so web() is never
        // handed null.
        waitUntil("home loads its first page", () -> LoginRun.shown(activity, HomeFragment.class) != null
                && HomeRun.web(LoginRun.shown(activity, HomeFragment.class)).getLastLoadedUrl() != null);
        HomeFragment home = LoginRun.shown(activity, HomeFragment.class);
        // Only the prefix is compared because the loaded URL carries a query with the token and
        // other parameters.
        assertTrue(HomeRun.web(home).getLastLoadedUrl().startsWith("https://clientes.portal.example/productos?"));
        assertEquals(R.id.ic_products, home.binding.bottomNavigation.getSelectedItemId());
    }
}
