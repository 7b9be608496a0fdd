package com.rentevia.mobileui.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.s_2;

import com.rentevia.mobileui.ui.settings.SettingsFragment;

import app.base.ViewModelContract;
import app.base.ViewModelOwner;

import h0.a_2;

import java.util.HashSet;
import java.util.Map;

import m.b_2;

import oc.g_2;

import router.NavigationCommand;
import router.RouterNavigator;

import zc.f_2;
import zc.i_2;
import zc.j_2;

/**
 * Base for fragments that navigate through view-model events and whose LiveData subscriptions end
 * with their view.
 */
public abstract class BaseFragment<VM extends ViewModelContract> extends Fragment implements ViewModelOwner<VM> {

    /**
     * The RouterNavigator comes from RouterProvider; router.a() returns it.
     */
    public final g_2 router = androidx.constraintlayout.widget.j_2.p(new RouterProvider(this));
    /**
     * Filled by observeLiveData. A set, so registering the same LiveData twice records it once.
     */
    public final HashSet<LiveData<?>> observedLiveData = new HashSet<>();

    @Override
    public void onDestroyView() {
        final HashSet<LiveData<?>> observedLiveData = this.observedLiveData;
        for (LiveData<?> liveData : observedLiveData) {
            LifecycleOwner owner = getViewLifecycleOwner();

            // Detach every observer bound to the view's lifecycle owner
            liveData.getClass();
            LiveData.assertMainThread("removeObservers");
            // Only observers bound to this view's lifecycle owner are removed. Observers from
            // other owners stay. The observer map tolerates removal during iteration.
            for (b_2.e_2 it = (b_2.e_2) liveData.mObservers.iterator(); it.hasNext(); ) {
                Map.Entry<Observer, LiveData.ObserverWrapper> controller = (Map.Entry) it.next();
                if (controller.getValue().isAttachedTo(owner)) {
                    liveData.removeObserver(controller.getKey());
                }
            }
        }
        // Cleared before super so a recreated view starts with no tracked LiveData.
        observedLiveData.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        j_2.f(view, "view");

        super.onViewCreated(view, savedInstanceState);

        final OnBackPressedDispatcher backPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        j_2.e(backPressedDispatcher, "requireActivity().onBackPressedDispatcher");

        final LifecycleOwner owner = getViewLifecycleOwner();
        final class BackPressedHandler extends zc.k_2 implements yc.l_2 {
            BackPressedHandler() {
                super(1);
            }

            @Override
            public Object i(Object o) {
                final OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) o;
                j_2.f(onBackPressedCallback, "$this$addCallback");

                // On the settings screen the press is swallowed: the callback stays enabled and
                // nothing else runs.
                if (isSettingsScreen()) return oc.j_2.a;

                onBackPressedCallback.e();

                requireActivity().getOnBackPressedDispatcher().b();

                return oc.j_2.a;
            }
        }
        final OnBackPressedCallback callback = new androidx.activity.k_2(new BackPressedHandler(), true);

        // With an owner, the dispatcher drops the callback by itself once that lifecycle is
        // destroyed.
        if (owner != null) {
            backPressedDispatcher.addCallback(owner, callback);
        } else {
            // Register the callback without a lifecycle owner
            backPressedDispatcher.b.add(callback);
            // The cancellable is stored on the callback so it can be removed later.
            OnBackPressedDispatcher.b_2 cancellable = backPressedDispatcher.new b_2(callback);
            callback.b.add(cancellable);
            if (a_2.a()) {
                backPressedDispatcher.c();
                callback.c = backPressedDispatcher.c;
            }
        }

        // Without this, onOptionsItemSelected is never called for this fragment.
        setHasOptionsMenu(true);

        final class NavigationEventObserver implements Observer, f_2 {
            @Override
            public final void onChanged(Object p0) {
                final NavigationCommand controller = (NavigationCommand) p0;
                j_2.f(controller, "p0");
                ((RouterNavigator) router.a()).navigate(controller);
            }

            @Override
            public final oc.a_2<?> a() {
                // Equality and hash rest on this function reference, so any two instances compare
                // equal.
                return new i_2(1, BaseFragment.this, BaseFragment.class, "onBindNavigation", "onBindNavigation(Lcom/rentevia/mobileui/routing/RouterNavigation;)V");
            }

            @Override
            public final boolean equals(Object obj) {
                boolean equal = false;
                if ((obj instanceof Observer) && (obj instanceof f_2)) {
                    equal = j_2.a(this.a(), ((f_2) obj).a());
                }
                return equal;
            }

            @Override
            public final int hashCode() {
                return this.a().hashCode();
            }
        }

        // Bound to the view lifecycle, so navigation stops when the view is destroyed. It is not
        // tracked in observedLiveData.
        getViewModel().getEvents().observe(getViewLifecycleOwner(), new NavigationEventObserver());
        getViewModel().reset();
    }

    /**
     * Call only while the view exists; getViewLifecycleOwner throws before onCreateView returns a
     * view or after it is destroyed.
     */
    public final void observeLiveData(s_2 liveData, yc.l_2 callback) {
        j_2.f(liveData, "liveData");

        liveData.observe(getViewLifecycleOwner(), new LambdaLiveDataObserver(callback));
        observedLiveData.add(liveData);
    }

    public boolean isSettingsScreen() {
        return this instanceof SettingsFragment;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        j_2.f(item, "item");
        // Home/up returns true only on the settings screen. For home, super is never consulted.
        if (item.getItemId() == android.R.id.home) {
            return isSettingsScreen();
        }

        return super.onOptionsItemSelected(item);
    }
}
