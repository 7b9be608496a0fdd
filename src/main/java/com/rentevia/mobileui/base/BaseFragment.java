/*
 * Base fragment tied to a view model and a lazily resolved router. onViewCreated installs a
 * back-press handler and turns on options-menu callbacks. It then forwards the view model's
 * navigation events to the router and calls reset on the view model. LiveData observed through
 * observeLiveData is recorded, so onDestroyView can detach those observers from the view's
 * lifecycle owner. That keeps them from piling up when the same fragment instance gets a new view.
 */
package com.rentevia.mobileui.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.rentevia.mobileui.ui.settings.SettingsFragment;

import app.base.ViewModelContract;
import app.base.ViewModelOwner;

import java.util.HashSet;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

import router.NavigationCommand;
import router.RouterNavigator;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<VM extends ViewModelContract> extends Fragment implements ViewModelOwner<VM> {

    /**
     * Resolved through Koin on first access, typically when the first navigation event arrives.
     */
    public final Lazy router = LazyKt.lazy(new RouterProvider(this));
    /**
     * Holds each LiveData passed to observeLiveData; a LiveData observed twice is stored once, and
     * a single removeObservers call still detaches all of its observers for that owner.
     */
    public final HashSet<LiveData<?>> observedLiveData = new HashSet<>();

    @Override
    public void onDestroyView() {
        final HashSet<LiveData<?>> observedLiveData = this.observedLiveData;
        for (LiveData<?> liveData : observedLiveData) {
            LifecycleOwner owner = getViewLifecycleOwner();

            // Detach every observer bound to the view's lifecycle owner. Only observers bound to
            // this view's lifecycle owner are removed. Observers from other owners stay.
            liveData.removeObservers(owner);
        }
        // Emptied so the next view of this fragment starts its tracking from nothing.
        observedLiveData.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        final OnBackPressedDispatcher backPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(backPressedDispatcher, "requireActivity().onBackPressedDispatcher");

        final LifecycleOwner owner = getViewLifecycleOwner();
        final class BackPressedHandler extends Lambda implements Function1 {
            BackPressedHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                final OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) o;
                Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");

                // On the settings screen the callback stays enabled and does nothing, so the back
                // press is swallowed there.
                if (isSettingsScreen()) return Unit.INSTANCE;

                // Disabled before re-dispatching so this callback does not catch its own press in
                // a loop; the press then goes to the next enabled callback or the activity
                // default, and the callback stays disabled for the rest of this view.
                onBackPressedCallback.setEnabled(false);

                requireActivity().getOnBackPressedDispatcher().onBackPressed();

                return Unit.INSTANCE;
            }
        }
        // Bound to the view lifecycle owner, so the callback is removed when the view is
        // destroyed; true registers it enabled.
        OnBackPressedDispatcherKt.addCallback(backPressedDispatcher, owner, true, new BackPressedHandler());

        // Needed for onOptionsItemSelected to receive the toolbar home press.
        setHasOptionsMenu(true);

        // Forwards each NavigationCommand to the router; equality is by function delegate, so two
        // such observers compare equal when their delegates are equal.
        final class NavigationEventObserver implements Observer, FunctionAdapter {
            @Override
            public final void onChanged(Object p0) {
                final NavigationCommand controller = (NavigationCommand) p0;
                Intrinsics.checkNotNullParameter(controller, "p0");
                ((RouterNavigator) router.getValue()).navigate(controller);
            }

            @Override
            public final Function<?> getFunctionDelegate() {
                return new FunctionReferenceImpl(1, BaseFragment.this, BaseFragment.class, "onBindNavigation", "onBindNavigation(Lcom/rentevia/mobileui/routing/RouterNavigation;)V", 0);
            }

            @Override
            public final boolean equals(Object obj) {
                boolean equal = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }

            @Override
            public final int hashCode() {
                return this.getFunctionDelegate().hashCode();
            }
        }

        // Not added to observedLiveData; LiveData drops it itself when the view owner is
        // destroyed. reset is called only after the observer is attached, on every view creation.
        getViewModel().getEvents().observe(getViewLifecycleOwner(), new NavigationEventObserver());
        getViewModel().reset();
    }

    /**
     * Must be called while a view exists, since getViewLifecycleOwner throws otherwise; observers
     * end with the view.
     */
    public final void observeLiveData(LiveData liveData, Function1 callback) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");

        liveData.observe(getViewLifecycleOwner(), new LambdaLiveDataObserver(callback));
        observedLiveData.add(liveData);
    }

    /** observeLiveData under the short name the home and menu screens use. */
    public final void observe(LiveData liveData, Function1 callback) {
        observeLiveData(liveData, callback);
    }

    /**
     * Overridable; by default only SettingsFragment counts.
     */
    public boolean isSettingsScreen() {
        return this instanceof SettingsFragment;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // The home press is consumed on the settings screen and reported unhandled elsewhere;
            // super is not consulted for it.
            return isSettingsScreen();
        }

        return super.onOptionsItemSelected(item);
    }
}
