/*
 * Serves HomeFragment as two callbacks. As an activity-result callback, it passes the returned
 * Intent's data Uri to openPdf on RESULT_OK. As the bottom navigation listener, it forwards the
 * selected item id to the view model's onTabSelected.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rentevia.mobileui.ui.home.HomeFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateOnResult implements ActivityResultCallback, BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeFragment fragment;

    public NavigateOnResult(HomeFragment obj) {
        this.fragment = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = HomeFragment.DEFAULT_FLAG;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Any other result code, such as a cancel, is ignored without a call to openPdf.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Uri uri = null;
            Intent intent2 = activityResult.getData();
            if (intent2 != null) {
                uri = intent2.getData();
            }
            // openPdf is called even when the result has no Intent or no data, in which case it
            // receives null.
            homeFragment.openPdf(uri);
        }
    }

    /**
     * Bottom navigation: the view model selects the tab's page or opens / closes the side menu;
     * the item is shown as selected when it says so.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return this.fragment.getViewModel().onTabSelected(item.getItemId());
    }
}
