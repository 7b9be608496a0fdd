package app.home;

import android.content.Intent;
import android.net.Uri;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rentevia.mobileui.ui.home.HomeFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import zc.Intrinsics;

/**
 * Passes the data URI of a returned intent to openPdf.
 */
public final class NavigateOnResult implements ActivityResultCallback, BottomNavigationView.b_2 {
    public final HomeFragment fragment;

    public NavigateOnResult(HomeFragment obj) {
        this.fragment = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = HomeFragment.DEFAULT_FLAG;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.f(homeFragment, "this$0");
        // Runs only when d equals -1 (Activity.RESULT_OK). A result with no intent still calls
        // openPdf, with a null URI.
        if (activityResult.d == -1) {
            Uri uri = null;
            Intent intent2 = activityResult.e;
            if (intent2 != null) {
                uri = intent2.getData();
            }
            homeFragment.openPdf(uri);
        }
    }
}
