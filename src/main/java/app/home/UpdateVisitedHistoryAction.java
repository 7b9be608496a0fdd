/*
 * Bound reference to onUpdateVisitedHistory that marks the bottom navigation item with the given
 * menu id as checked. It does nothing when the binding, navigation view or item is missing.
 */
package app.home;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.rentevia.mobileui.ui.home.HomeFragment;

import app.databinding.AssistantState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UpdateVisitedHistoryAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public UpdateVisitedHistoryAction(Object obj) {
        super(1, obj, HomeFragment.class, "onUpdateVisitedHistory", "onUpdateVisitedHistory(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        MenuItem menuItem;
        NavigationBarView navigationBar;
        Menu menu;
        int intValue = ((Number) obj).intValue();
        AssistantState assistantState = ((HomeFragment) this.receiver).binding;
        if (assistantState != null && (navigationBar = (BottomNavigationView) assistantState.bottomNavigation) != null && (menu = navigationBar.getMenu()) != null) {
            // findItem returns null for an id that is not in the menu, so such a page leaves the
            // current selection unchanged.
            menuItem = menu.findItem(intValue);
        } else {
            menuItem = null;
        }
        if (menuItem != null) {
            // In a bottom navigation menu, checking one item unchecks the previously checked one.
            menuItem.setChecked(true);
        }
        return Unit.INSTANCE;
    }
}
