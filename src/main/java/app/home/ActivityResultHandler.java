/*
 * Routes two kinds of activity results back to the HomeFragment, choosing the branch by
 * callbackType, which is fixed at construction. Type 0 receives a permission map of name to
 * granted flag. It stores whether every entry was granted in geoPermissionPending and, if so,
 * continues with checkLocationAndGrant. Any other type receives an ActivityResult: RESULT_OK
 * republishes the view model's current page with forceLoad set, and any other code sends the
 * VoiceAssistantNo analytics event.
 */
package app.home;

import android.app.Activity;

import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.mobileui.web.WebUrlModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.analytics.AnalyticsEvent;
import app.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * 0 selects the permission-map branch and every other value selects the ActivityResult branch,
     * so the launcher this handler is registered with must deliver the matching object type.
     */
    public final int callbackType;
    public final HomeFragment fragment;

    public ActivityResultHandler(HomeFragment homeFragment, int i) {
        this.callbackType = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        HomeFragment homeFragment = this.fragment;
        switch (this.callbackType) {
            case 0:
                // A result of any other type fails here with a ClassCastException.
                Map map = (Map) obj;
                int i = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Set<Map.Entry> entrySet = map.entrySet();
                boolean z = true;
                // An empty map skips the loop and leaves z true, so no entries counts as all
                // granted. For example, {fine: true, coarse: false} stops at coarse with z false.
                if (!(entrySet instanceof Collection) || !entrySet.isEmpty()) {
                    Iterator it = entrySet.iterator();
                    while (it.hasNext()) {
                        if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                            z = false;
                            break;
                        }
                    }
                }
                // The flag is written before the branch, so a refusal also resets it to false.
                homeFragment.geoPermissionPending = z;
                if (z) {
                    homeFragment.checkLocationAndGrant();
                    return;
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    HomeViewModel viewModel = homeFragment.getViewModel();
                    androidx.lifecycle.MutableLiveData<WebUrlModel> mutableLiveData = viewModel.mutableCurrentPage;
                    // With no current URL recorded, the page falls back to the fixed home address
                    // below.
                    String str = viewModel.currentUrl;
                    if (str == null) {
                        viewModel.buildManager.getHomeUrl();
                        str = "https://portal.example/inicio";
                    }
                    // forceLoad TRUE makes LoadSelectedUrlAction do a full loadUrl instead of
                    // in-page script navigation, even when a page is already shown.
                    mutableLiveData.setValue(new WebUrlModel(str, viewModel.buildWebViewParams(), Boolean.TRUE));
                    return;
                }
                BaseViewModel viewModel2 = homeFragment.getViewModel();
                viewModel2.getClass();
                // Reached for every non-OK code, including a user cancel.
                viewModel2.sendAnalyticEvent(AnalyticsEvent.VoiceAssistantNo.INSTANCE);
                return;
        }
    }
}
