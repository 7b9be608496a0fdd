/*
 * Turns NavigationCommand events into Jetpack Navigation actions on navController, or into a
 * back-stack pop or an activity finish. Both navController and activity are assigned from outside,
 * and while either is null its commands do nothing. navigate records each command in
 * lastNavigation before dispatching. Most branches pass through navigateTo, which wraps the data
 * in a Bundle and swallows navigation exceptions after logging them.
 */
package router;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavController;

import com.rentevia.apc.R;

import java.io.Serializable;

import api.model.LoginAuthModel;

import kotlin.jvm.internal.Intrinsics;

public final class RouterNavigator {

    /**
     * Evaluates to "RouterNavigator" and serves as the Log.d tag.
     */
    public final String tag = RouterNavigator.class.getSimpleName();

    public NavController navController;
    public Activity activity;

    /**
     * Holds a default command until the first navigate call replaces it.
     */
    public NavigationCommand lastNavigation = new NavigationCommand(NavigationEvent.LOGIN_FROM_PERMISSION, null);

    public final void navigate(NavigationCommand routerNavigation) {
        int action;
        Serializable serializable = null;
        Intrinsics.checkNotNullParameter(routerNavigation, "routerNavigation");
        // Stored before the switch, so ordinals 9 and 10, which read lastNavigation.action, get
        // the current command's own event. Example: a command with ordinal 9 is stored first, then
        // its own action is put in the bundle.
        this.lastNavigation = routerNavigation;
        // The branches depend on the declaration order of NavigationEvent constants, so reordering
        // or inserting a constant changes which action runs. Ordinals without a case reach default
        // and do nothing.
        switch (routerNavigation.action.ordinal()) {
            case (0): {
                // Unlike the other navigate branches, this one sends an empty Bundle rather than
                // null, calls NavController directly and ignores the command's data.
                Bundle bundle = new Bundle();
                try {
                    NavController navController = this.navController;
                    if (navController != null) {
                        navController.navigate(R.id.action_permissionFragment_to_loginFragment, bundle);
                    }
                    return;
                } catch (Exception e) {
                    Log.d(this.tag, Intrinsics.stringPlus("navigateFromFragment:: Error :: ", e.getMessage()));
                    return;
                }
            }
            case (1):
                // Ordinals 1 to 4 leave serializable null, so navigateTo navigates with a null
                // bundle.
                action = R.id.action_settingsFragment_to_loginFragment;
                navigateTo(action, serializable);
                return;
            case (2):
                action = R.id.action_splashFragment_to_loginFragment;
                navigateTo(action, serializable);
                return;
            case (3):
                action = R.id.action_homeFragment_to_loginFragment;
                navigateTo(action, serializable);
                return;
            case (4):
                action = R.id.action_splashFragment_to_homeFragment;
                navigateTo(action, serializable);
                return;
            case (5):
                action = R.id.action_loginFragment_to_homeFragment;
                // Ordinals 5 to 7 forward the command's own data to the destination.
                serializable = routerNavigation.data;
                navigateTo(action, serializable);
                return;
            case (6):
                action = R.id.action_splashFragment_to_permissionFragment;
                serializable = routerNavigation.data;
                navigateTo(action, serializable);
                return;
            case (7):
                action = R.id.action_settingsFragment_to_homeFragment;
                serializable = routerNavigation.data;
                navigateTo(action, serializable);
                return;
            case (8):
                // Ignores the command's data and always sends a new LoginAuthModel built with 1.
                serializable = new LoginAuthModel(1);
                action = R.id.action_global_loginFragment;
                navigateTo(action, serializable);
                return;
            case (9):
                action = R.id.action_homeFragment_to_settingsFragment;
                // Sends the current command's event, as traced at the lastNavigation assignment.
                serializable = lastNavigation.action;
                navigateTo(action, serializable);
                return;
            case (10):
                action = R.id.action_loginFragment_to_settingsFragment;
                serializable = lastNavigation.action;
                navigateTo(action, serializable);
                return;
            case (11):
                action = R.id.action_loginFragment_to_onBoardingFragment;
                // Ordinals 11, 13, 14, 15, 18 and 19 send no data, while 12, 16, 17 and 20 forward
                // the command's data.
                navigateTo(action, serializable);
                return;
            case (12):
                action = R.id.action_onBoardingFragment_to_onBoardingStep1Fragment;
                serializable = routerNavigation.data;
                navigateTo(action, serializable);
                return;
            case (13):
                action = R.id.action_onBoardingFragment_to_loginFragment;
                navigateTo(action, serializable);
                return;
            case (14):
                action = R.id.action_OnBoardingExitFragment_to_loginFragment;
                navigateTo(action, serializable);
                return;
            case (15):
                action = R.id.action_onBoardingStep2Fragment_to_loginFragment;
                navigateTo(action, serializable);
                return;
            case (16):
                action = R.id.action_onBoardingStep1Fragment_to_onBoardingStep2Fragment;
                serializable = routerNavigation.data;
                navigateTo(action, serializable);
                return;
            case (17):
                action = R.id.action_onBoardingStep2SMSFragment_to_onBoardingStep2Fragment;
                serializable = routerNavigation.data;
                navigateTo(action, serializable);
                return;
            case (18):
                action = R.id.action_onBoardingStep1Fragment_to_OnBoardingExitFragment;
                navigateTo(action, serializable);
                return;
            case (19):
                action = R.id.action_onBoardingStep2SMSFragment_to_OnBoardingExitFragment;
                navigateTo(action, serializable);
                return;
            case (20):
                action = R.id.action_onBoardingStep1Fragment_to_onBoardingStep2SMSFragment;
                serializable = routerNavigation.data;
                navigateTo(action, serializable);
                return;
            case (21):
                NavController navController = this.navController;
                if (navController != null) {
                    // popBackStack runs outside any try block, so an exception from it reaches the
                    // caller. Its boolean result is ignored.
                    navController.popBackStack();
                    return;
                }
                return;
            case (22):
                Activity activity = this.activity;
                if (activity != null) {
                    // Finishes the activity instead of navigating, and does nothing if activity is
                    // null.
                    activity.finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Puts non-null data in a new Bundle under the key ROUTER_DATA, which destinations must read
     * under that key. Null data gives a null bundle. An exception from navigate, such as an action
     * not reachable from the current destination, is logged with its message and swallowed, so the
     * caller cannot tell the navigation failed.
     */
    public final void navigateTo(int i, Serializable serializable) {
        Bundle bundle;
        try {
            if (serializable != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("ROUTER_DATA", serializable);
                bundle = bundle2;
            } else {
                bundle = null;
            }
            NavController n = this.navController;
            // With no controller assigned, the call quietly does nothing.
            if (n != null) {
                n.navigate(i, bundle);
            }
        } catch (Exception e) {
            Log.d(this.tag, Intrinsics.stringPlus("navigateFromFragment:: Error :: ", e.getMessage()));
        }
    }
}
