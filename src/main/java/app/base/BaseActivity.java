/*
 * Base activity that routes its view model's navigation commands to a navigator. On each onCreate
 * it attaches a lifecycle-bound observer to the view model's events and then resets the view
 * model, and every command the observer receives goes to navigate on the router value.
 */
package app.base;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import router.NavigationCommand;
import router.RouterNavigator;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<VM extends ViewModelContract> extends NavHostActivity
        implements ViewModelOwner<VM> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observer that hands each command to the router; as a FunctionAdapter it also reports a
        // function reference as its identity.
        final class NavigationObserver implements Observer, FunctionAdapter {

            @Override
            public final void onChanged(Object o) {
                NavigationCommand command = (NavigationCommand) o;
                Intrinsics.checkNotNullParameter(command, "p0");
                ((RouterNavigator) BaseActivity.this.router.getValue()).navigate(command);
            }

            @Override
            public final Function<?> getFunctionDelegate() {
                return new FunctionReferenceImpl(
                        1, BaseActivity.this,
                        BaseActivity.class,
                        "onBindNavigation",
                        "onBindNavigation(Lcom/rentevia/mobileui/routing/RouterNavigation;)V", 0);
            }

            /**
             * Two such observers are equal when their function delegates are equal, and hashCode
             * uses the same delegate so the two stay consistent.
             */
            @Override
            public final boolean equals(Object other) {
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                        : false;
            }

            @Override
            public final int hashCode() {
                return this.getFunctionDelegate().hashCode();
            }
        }

        this.getViewModel().getEvents().observe(this, new NavigationObserver());
        // Reset runs only after the observer is attached, on every onCreate, including one for a
        // recreated activity.
        this.getViewModel().reset();
    }
}
