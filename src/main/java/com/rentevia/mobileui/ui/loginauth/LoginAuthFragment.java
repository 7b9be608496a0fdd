/*
 * Hosts a two-page login screen. onCreateView inflates the layout and fills the binding field,
 * then onViewCreated gives the ViewPager2 a PagerAdapter, links it to the TabLayout for titles and
 * registers a page callback that onDestroy removes again. Page 0 is a LoginContainerFragment that
 * gets this screen's arguments and a LoginAuthLoadingObserver, which reads this fragment's binding
 * to show or hide the loading shadow; page 1 is a LoginVidaFragment. Page selections become
 * analytics events sent through the lazily resolved BiometricLoginViewModel, whose enabled flag
 * this callback sets. Every method that reads binding throws if onCreateView has not run first.
 */
package com.rentevia.mobileui.ui.loginauth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rentevia.apc.R;
import com.rentevia.mobileui.base.BaseFragment;

import app.analytics.AnalyticsEvent;
import app.base.ViewModelContract;
import app.permission.BiometricLoginViewModel;

import bindings.LoginAuthBinding;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoginAuthFragment extends BaseFragment {

    public static final int INITIAL_PAGE = 0;
    /**
     * Returned by getItemCount, so it must stay equal to the size of tabTitles: the mediator looks
     * up a title for every page position, and a third page would make tabTitles.get(2) throw
     * IndexOutOfBoundsException.
     */
    public final int pageCount = 2;

    /**
     * String resource ids indexed by page position; the mediator passes each id to tab.setText,
     * which loads the text from resources.
     */
    public final List<Integer> tabTitles = Arrays.asList(new Integer[]{Integer.valueOf(R.string.login_tab_espacio_cliente), Integer.valueOf(R.string.login_tab_vida_pensiones)});
    public LoginAuthBinding binding;
    /**
     * Resolved on the first getValue call, from either the page callback or getViewModel, and the
     * same instance is returned on every later call.
     */
    public final Lazy viewModel = LazyKt.lazy(new LoginAuthViewModelInitializer(this));
    /**
     * Kept in a field so that onDestroy unregisters the very object onViewCreated registered; a
     * fresh instance there would leave this one attached.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            AnalyticsEvent.LoginTabEvent loginTabEvent;
            BiometricLoginViewModel viewModel = (BiometricLoginViewModel) LoginAuthFragment.this.viewModel.getValue();
            // The first selection only sets the flag; later selections are reported.
            if (viewModel.enabled) {
                // Position 0 maps to the client-area event and 1 to the life-pensions event; any
                // other position yields null, so nothing is sent.
                switch (position) {
                    case 0:
                        loginTabEvent = AnalyticsEvent.LoginClientAreaTab.INSTANCE;
                        break;
                    case 1:
                        loginTabEvent = AnalyticsEvent.LoginLifePensionsTab.INSTANCE;
                        break;
                    default:
                        loginTabEvent = null;
                        break;
                }
                if (loginTabEvent != null) {
                    viewModel.sendAnalyticEvent(loginTabEvent);
                    return;
                }
                return;
            }
            viewModel.enabled = true;
        }
    };

    @Override // com.rentevia.mobileui.base.BaseFragment
    public ViewModelContract getViewModel() {
        return (BiometricLoginViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and attachToRoot false; the root is later cast to ScrollView, so
        // a different root type in the layout throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.fragment_login_auth, null, false);
        // missingId always holds the id of the view about to be looked up, so a null lookup names
        // that view. For example, with no loginTabLayout the shadow and logo checks pass,
        // missingId is loginTabLayout, and the throw below reports it.
        int missingId = R.id.loginLoadingShadow;
        View loadingShadow = view.findViewById(R.id.loginLoadingShadow);
        if (loadingShadow != null) {
            missingId = R.id.loginLogo;
            ImageView logo = (ImageView) view.findViewById(R.id.loginLogo);
            if (logo != null) {
                missingId = R.id.loginTabLayout;
                TabLayout tabLayout = (TabLayout) view.findViewById(R.id.loginTabLayout);
                if (tabLayout != null) {
                    missingId = R.id.loginViewPager;
                    ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.loginViewPager);
                    if (viewPager != null) {
                        ScrollView root = (ScrollView) view;
                        this.binding = new LoginAuthBinding(root, loadingShadow, logo, tabLayout, viewPager);
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the callback is removed; if onCreateView never ran, the
        // binding is null and this throws instead.
        LoginAuthBinding loginAuthBinding = this.binding;
        if (loginAuthBinding != null) {
            ((ViewPager2) loginAuthBinding.loginViewPager).unregisterOnPageChangeCallback(this.pageChangeCallback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LoginAuthBinding loginAuthBinding = this.binding;
        if (loginAuthBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        // The adapter is built on this fragment, so both pages are child fragments that follow
        // this fragment's lifecycle.
        loginAuthBinding.loginViewPager.setAdapter(new PagerAdapter(this));
        LoginAuthBinding loginAuthBinding2 = this.binding;
        if (loginAuthBinding2 != null) {
            ((ViewPager2) loginAuthBinding2.loginViewPager).setOffscreenPageLimit(1);
            LoginAuthBinding loginAuthBinding3 = this.binding;
            if (loginAuthBinding3 != null) {
                // The adapter must already be set here, because TabLayoutMediator.attach throws
                // IllegalStateException when the pager has no adapter; each tab takes its title
                // from tabTitles at its position.
                new TabLayoutMediator(loginAuthBinding3.loginTabLayout, loginAuthBinding3.loginViewPager, (tab, position) -> tab.setText(tabTitles.get(position))).attach();
                LoginAuthBinding loginAuthBinding4 = this.binding;
                if (loginAuthBinding4 != null) {
                    ((ViewPager2) loginAuthBinding4.loginViewPager).registerOnPageChangeCallback(this.pageChangeCallback);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    /**
     * Builds the login pages by position and reports pageCount as the item count.
     */
    public final class PagerAdapter extends FragmentStateAdapter {
        public PagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int i) {
            if (i != 0) {
                // Position 1 is the life-pensions page; any other non-zero position gets a plain
                // LoginContainerFragment with no loading observer and no arguments.
                return i != 1 ? new LoginContainerFragment() : new LoginVidaFragment();
            }
            // The client-area page shows this screen's loading shadow while it logs in, and gets
            // the router data (ROUTER_DATA) this screen was opened with.
            LoginContainerFragment loginFragment = new LoginContainerFragment(new LoginAuthLoadingObserver(LoginAuthFragment.this));
            // If this screen was opened without arguments, getArguments returns null and the page
            // gets none.
            loginFragment.setArguments(getArguments());
            return loginFragment;
        }

        @Override
        public int getItemCount() {
            return LoginAuthFragment.this.pageCount;
        }
    }
}
