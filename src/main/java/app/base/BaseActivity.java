package app.base;

import android.os.Bundle;

import androidx.lifecycle.t_2;

import router.NavigationCommand;
import router.RouterNavigator;

import zc.Intrinsics;

/**
 * In onCreate, subscribes to the view model's navigation events and hands each command to the
 * router.
 */
public abstract class BaseActivity<VM extends ViewModelContract> extends UpdateChecker
        implements ViewModelOwner<VM> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observer identity is the bound onBindNavigation reference, so two such observers for the
        // same activity compare equal and hash alike.
        final class NavigationObserver implements t_2, zc.f_2 {

            @Override
            public final void b(Object o) {
                NavigationCommand command = (NavigationCommand) o;
                Intrinsics.f(command, "p0");
                ((RouterNavigator) BaseActivity.this.router.a()).navigate(command);
            }

            @Override
            public final oc.a_2<?> a() {
                return new zc.i_2(
                        1, BaseActivity.this,
                        BaseActivity.class,
                        "onBindNavigation",
                        "onBindNavigation(Lcom/rentevia/mobileui/routing/RouterNavigation;)V");
            }

            @Override
            public final boolean equals(Object other) {
                return other instanceof t_2 && other instanceof zc.f_2
                        ? Intrinsics.a(this.a(), ((zc.f_2) other).a())
                        : false;
            }

            @Override
            public final int hashCode() {
                return this.a().hashCode();
            }
        }

        // Delivery follows this activity's lifecycle. reset() runs only after the observer is
        // attached.
        this.getViewModel().getEvents().e(this, new NavigationObserver());
        this.getViewModel().reset();
    }
}
