/*
 * Bound reference to HomeFragment.onBindUserProfileInfo that applies a possibly null
 * UserProfileModel to the side menu. It sets the agency and quote layout visibility through
 * resolveLayoutCode, fills the agency name, address and phone, and keeps the phone in
 * agencyContact. It logs the profile and role to Crashlytics and logcat. When the lower-cased role
 * equals tomadorKey, it shows the ic_recipes bottom navigation item. Last, it passes the profile's
 * clientId to each TokenListener of FirebaseTokenRegistrar, logging rather than rethrowing any
 * failure.
 */
package app.home;

import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rentevia.apc.R;
import api.model.UserProfileModel;
import com.rentevia.mobileui.ui.home.HomeFragment;

import java.util.Iterator;

import app.databinding.AssistantState;
import databinding.MenuBinding;
import notifications.FirebaseTokenRegistrar;
import notifications.TokenListener;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BindUserProfileInfoAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public BindUserProfileInfoAction(Object obj) {
        super(1, obj, HomeFragment.class, "onBindUserProfileInfo", "onBindUserProfileInfo(Lcom/rentevia/domain/model/UserProfileModel;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view;
        TextView textView;
        TextView textView2;
        TextView textView3;
        View view2;
        // There is no null check here, unlike BindUserInfoAction. A null profile clears the texts
        // and agencyContact, still sets both visibilities, and skips the role and token steps.
        UserProfileModel userProfileModel = (UserProfileModel) obj;
        HomeFragment homeFragment = (HomeFragment) this.receiver;
        MenuBinding menuBinding = homeFragment.includedBinding;
        Boolean bool = null;
        if (menuBinding != null) {
            view = menuBinding.agencyLayout;
        } else {
            view = null;
        }
        if (view != null) {
            // resolveLayoutCode's result is used directly as a visibility, so it must be one of
            // View.VISIBLE, INVISIBLE or GONE.
            view.setVisibility(HomeFragment.resolveLayoutCode("agency_layout", userProfileModel));
        }
        MenuBinding menuBinding2 = homeFragment.includedBinding;
        if (menuBinding2 != null) {
            textView = menuBinding2.agencyNameText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(userProfileModel != null ? userProfileModel.agencyName : null);
        }
        MenuBinding menuBinding3 = homeFragment.includedBinding;
        if (menuBinding3 != null) {
            textView2 = menuBinding3.agencyDetailText;
        } else {
            textView2 = null;
        }
        if (textView2 != null) {
            textView2.setText(userProfileModel != null ? userProfileModel.agencyAddress : null);
        }
        MenuBinding menuBinding4 = homeFragment.includedBinding;
        if (menuBinding4 != null) {
            textView3 = menuBinding4.agencyContactText;
        } else {
            textView3 = null;
        }
        if (textView3 != null) {
            textView3.setText(userProfileModel != null ? userProfileModel.agencyPhone : null);
        }
        MenuBinding menuBinding5 = homeFragment.includedBinding;
        if (menuBinding5 != null) {
            view2 = menuBinding5.quoteLayout;
        } else {
            view2 = null;
        }
        if (view2 != null) {
            view2.setVisibility(HomeFragment.resolveLayoutCode("quote_layout", userProfileModel));
        }
        // Overwritten on every call, so a null profile clears the stored phone.
        homeFragment.agencyContact = userProfileModel != null ? userProfileModel.agencyPhone : null;
        FirebaseCrashlytics.getInstance().log("onBindUserProfileInfo");
        // The concatenation relies on the profile's toString, so the whole profile goes into the
        // crash log.
        FirebaseCrashlytics.getInstance().log("userProfileInfo: " + userProfileModel);
        FirebaseCrashlytics.getInstance().log("userProfileInfo.Rol: " + (userProfileModel != null ? userProfileModel.rol : null));
        Log.d("onBindUserProfileInfo", "main");
        Log.d("onBindUserProfileInfo", "" + userProfileModel);
        Log.d("onBindUserProfileInfo", "Rol: " + (userProfileModel != null ? userProfileModel.rol : null));
        if (userProfileModel != null) {
            String str = userProfileModel.rol;
            if (str != null) {
                FirebaseCrashlytics.getInstance().log("userProfileInfo.Rol.let: ".concat(str));
                FirebaseCrashlytics.getInstance().log("userProfileInfo.Rol.str.tomador: " + homeFragment.tomadorKey);
                FirebaseCrashlytics.getInstance().log("userProfileInfo.Rol.str.rol: ".concat(str.toLowerCase()));
                // Logged before the comparison so the crash log shows the outcome of the match
                // even when the item lookup fails.
                FirebaseCrashlytics.getInstance().log("userProfileInfo.Rol.equals_ant: " + str.toLowerCase().equals(homeFragment.tomadorKey));
                Log.d("onBindUserProfileInfo", "Rol.let: ".concat(str));
                Log.d("onBindUserProfileInfo", "Rol.str.tomador: " + homeFragment.tomadorKey);
                Log.d("onBindUserProfileInfo", "Rol.str.rol: ".concat(str.toLowerCase()));
                Log.d("onBindUserProfileInfo", "Rol.equals_ant: " + str.toLowerCase().equals(homeFragment.tomadorKey));
                // The comparison is exact after lower-casing only the role, so tomadorKey must
                // already be lower case. A role "Tomador" matches only "tomador". Nothing here
                // hides the item for other roles.
                if (str.toLowerCase().equals(homeFragment.tomadorKey)) {
                    FirebaseCrashlytics.getInstance().log("userProfileInfo.Rol.equals_des");
                    Log.d("onBindUserProfileInfo", "Rol.equals_des");
                    MenuItem findItem;
                    NavigationBarView navigationBar;
                    Menu menu;
                    AssistantState assistantState = homeFragment.binding;
                    // Every link of the chain can be null; a missing binding, navigation view or
                    // menu leaves the item untouched.
                    if (assistantState != null && (navigationBar = (BottomNavigationView) assistantState.bottomNavigation) != null && (menu = navigationBar.getMenu()) != null) {
                        findItem = menu.findItem(R.id.ic_recipes);
                    } else {
                        findItem = null;
                    }
                    if (findItem != null) {
                        findItem.setVisible(true);
                    }
                    FirebaseCrashlytics crashLog = FirebaseCrashlytics.getInstance();
                    AssistantState assistantState2 = homeFragment.binding;
                    NavigationBarView navigationBar2;
                    Menu menu2;
                    MenuItem findItem2;
                    Boolean visible;
                    // The visibility is read back only for logging; it is null when the item
                    // cannot be found.
                    if (assistantState2 != null && (navigationBar2 = (BottomNavigationView) assistantState2.bottomNavigation) != null && (menu2 = navigationBar2.getMenu()) != null
                            && (findItem2 = menu2.findItem(R.id.ic_recipes)) != null) {
                        visible = findItem2.isVisible();
                    } else {
                        visible = null;
                    }
                    crashLog.log("bottom_navigation.menu.findItem(R.id.ic_recipes).isVisible" + visible);
                    // The same lookup is repeated to log the visibility to logcat.
                    AssistantState assistantState3 = homeFragment.binding;
                    if (assistantState3 != null) {
                        NavigationBarView navigationBar3 = (BottomNavigationView) assistantState3.bottomNavigation;
                        if (navigationBar3 != null) {
                            Menu menu3 = navigationBar3.getMenu();
                            if (menu3 != null) {
                                MenuItem findItem3 = menu3.findItem(R.id.ic_recipes);
                                if (findItem3 != null) {
                                    bool = findItem3.isVisible();
                                }
                            }
                        }
                    }
                    Log.d("onBindUserProfileInfo", "bottom_navigation.menu.findItem(R.id.ic_recipes).isVisible: " + bool);
                }
            }
        }
        if (userProfileModel != null) {
            try {
                // The registrar must be initialized before any profile arrives. Otherwise the
                // exception thrown here is caught below, so binding the profile never fails
                // because of it.
                FirebaseTokenRegistrar firebaseTokenRegistrar = FirebaseTokenRegistrar.sharedInstance;
                if (firebaseTokenRegistrar == null) {
                    throw new IllegalStateException("You must initialize the provider first");
                }
                String str2 = userProfileModel.clientId;
                // A null clientId fails this Kotlin check and is also caught below.
                Intrinsics.checkNotNullParameter(str2, "userId");
                // Listeners are called in order; an exception from one stops the remaining ones.
                Iterator it = firebaseTokenRegistrar.handlers.iterator();
                while (it.hasNext()) {
                    ((TokenListener) it.next()).onTokenUpdated(str2);
                }
            } catch (Exception e) {
                String message = e.getMessage();
                // An exception without a message leaves no log entry.
                if (message != null) {
                    Log.e(homeFragment.getLogTag(), message);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
