/*
 * Drives the menu screen. It binds the layout, wires the header, option, link and switch
 * listeners, collapses three sections, and subscribes seven view-model streams before asking the
 * view model to load settings and permissions. Location consent runs in two steps: the permission
 * launcher asks for fine location and opens the system location settings when location is off,
 * then onActivityResult sets the switch and the stored preference from both the grant and the
 * service state. Legal links record an analytics event, pass an overlay code to the view model and
 * push a tracking script into the WebView of the grandparent fragment. The fragment must sit
 * inside a HomeFragment, whose view model closes the more-options panel.
 */
package com.rentevia.mobileui.ui.menu

import app.menu.MenuAnalytics as AnalyticsEvent
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import com.rentevia.apc.R
import com.rentevia.mobileui.base.BaseFragment
import com.rentevia.mobileui.ui.home.HomeFragment
import databinding.MenuBinding
import app.ui.toggle.CheckedChangeHandler
import app.auth.login.BiometricToggleListener
import androidx.core.location.LocationManagerCompat
import app.menu.ExternalUrlRef as ConsentStateObserver
import app.menu.OnlineQuoteViewRef as EligibilityStateObserver
import app.menu.ShowMessageRef as ItemStateObserver
import app.menu.LocationEnableViewRef as LocationStateObserver
import app.menu.LocationSwitchListener
import app.menu.MenuActionClickListener
import app.menu.MenuFirstClickListener
import app.menu.MenuToggleClickListener
import app.menu.MenuViewModel
import app.menu.NotificationSwitchRef as NotificationsStateObserver
import app.menu.BindPreferencesRef as PermissionItemsObserver
import app.menu.MedicalChartViewRef as SettingsStateObserver
import app.permissions.SystemPermissionManager
import biometric.BiometricAuthenticator
import io.reactivex.Single
import io.reactivex.internal.observers.BlockingMultiObserver
import io.reactivex.internal.util.ExceptionHelper
import org.koin.core.parameter.parametersOf

// MenuFragment is the UI layer for the settings/preferences menu.
class MenuFragment : BaseFragment<MenuViewModel>() {

    /**
     * Set in onViewCreated. Every use goes through safe calls, so code that runs while it is null
     * does nothing to the views.
     */
    @JvmField
    var binding: MenuBinding? = null
    val selectorTrackingScript = "window.pushdatalayer('preferencias', 'click selector', 'ajustes::@service@ @state@')"
    val linkTrackingScript = "window.pushdatalayer('preferencias', 'click enlace', '@link@')"
    val stateTrackingScript = "window.pushdatalayer('preferencias', 'click desplegable', 'aviso legal::@state@')"

    /**
     * All three flags start true, and onViewCreated calls each toggle once. Every section
     * therefore opens collapsed with its flag false, and the next header tap expands it.
     */
    var dropdownExpanded = true
    var helpExpanded = true
    var settingsExpanded = true

    /**
     * Written by the permission callback and read in onActivityResult. It starts false, so a
     * settings result that arrives before any permission answer turns the switch off.
     */
    var locationGranted: Boolean = false
    /**
     * Request code for the location settings screen that the permission callback starts.
     * onActivityResult handles only results that carry it.
     */
    val locationRequestCode = 1001

    // The view model is created on first access
    val lazyViewModel: Lazy<MenuViewModel> = lazy {
        // parametersOf hands this fragment to the Koin definition that builds MenuViewModel.
        getViewModel(MenuViewModel::class, null) { parametersOf(this@MenuFragment) }
    }

    /**
     * Runs when the user comes back from the system location settings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == locationRequestCode) {
            val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isLocationServiceEnabled = LocationManagerCompat.isLocationEnabled(locationManager)

            // The switch turns on only when both conditions hold. For example, if permission was
            // granted but the user came back without turning location on, the switch and the
            // preference become false.
            if (isLocationServiceEnabled && locationGranted) {
                binding?.locationSwitch?.isChecked = true
            } else {
                binding?.locationSwitch?.isChecked = false
            }
            // The stored setting follows the switch.
            getViewModel().savePreference("PREF_SETTING_LOCATION", binding?.locationSwitch?.isChecked == true)
        }
    }

    /**
     * The launcher is registered in a property initializer because registerForActivityResult must
     * be called before the fragment reaches the CREATED state.
     */
    val locationSettingsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        RequestMultiplePermissions()
    ) { permissions ->
        // The location switch follows the answer: with the permission granted, location settings
        // open while location is off (see onActivityResult); refused, the switch and the stored
        // setting turn off.
        locationGranted = permissions.values.any { it }
        // The nullable cast yields null when the fragment has no activity. The settings screen is
        // then skipped, and the else branch sets the switch straight from the grant.
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationGranted && locationManager != null && !LocationManagerCompat.isLocationEnabled(locationManager)) {
            startActivityForResult(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), locationRequestCode)
        } else {
            binding?.locationSwitch?.isChecked = locationGranted
            getViewModel().savePreference("PREF_SETTING_LOCATION", locationGranted)
        }
    }

    companion object {
        @JvmField
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that onCreateView inflated.
        binding = MenuBinding.bind(view)
        val biometric = BiometricAuthenticator(this)
        binding?.biometricSwitch?.setOnCheckedChangeListener(BiometricToggleListener(this, 1))
        // If isAvailable returns null, the elvis operator throws, and view setup stops before any
        // listener after the biometric one is attached.
        val isAvailable = biometric.isAvailable() ?: throw NullPointerException("item is null")
        // Blocking read of the single emitted availability value
        val single: Single<Boolean> = Single.just(isAvailable)
        val observer = BlockingMultiObserver<Boolean>()
        // Single.just delivers its value during subscribe, so the observer has normally counted
        // down already and the await below is skipped.
        single.subscribe(observer)
        if (observer.count != 0L) {
            try {
                observer.await()
            } catch (e: InterruptedException) {
                // Restores the thread's interrupt flag before the error is recorded and rethrown.
                Thread.currentThread().interrupt()
                observer.onError(e)
                throw ExceptionHelper.wrapOrThrow(e)
            }
        }
        val error = observer.blockingGetError()
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error)
        }
        // When availability is true, both the biometric row and its switch are shown. When it is
        // false, both are removed from layout.
        val isValid = observer.blockingGet() as Boolean
        if (isValid) {
            binding?.biometricRow?.visibility = View.VISIBLE
            binding?.biometricSwitch?.visibility = View.VISIBLE
        } else {
            binding?.biometricRow?.visibility = View.GONE
            binding?.biometricSwitch?.visibility = View.GONE
        }
        // The same three listener classes are reused across headers, options and links, each time
        // with a different integer argument.
        binding?.dropdownHeader?.setOnClickListener(MenuFirstClickListener(this, 2))
        binding?.helpHeader?.setOnClickListener(MenuActionClickListener(this, 2))
        binding?.settingsHeader?.setOnClickListener(MenuToggleClickListener(this, 2))
        binding?.locationSwitch?.setOnCheckedChangeListener(LocationSwitchListener(this))
        binding?.serviceSwitch?.setOnCheckedChangeListener(CheckedChangeHandler(1, this))
        binding?.contactOption?.setOnClickListener(MenuToggleClickListener(this, 3))
        binding?.faqOption?.setOnClickListener(MenuFirstClickListener(this, 3))
        binding?.callOption?.setOnClickListener(MenuActionClickListener(this, 3))
        binding?.informationLink?.setOnClickListener(MenuToggleClickListener(this, 4))
        binding?.privacyLink?.setOnClickListener(MenuFirstClickListener(this, 0))
        binding?.cookiesLink?.setOnClickListener(MenuActionClickListener(this, 0))
        binding?.protectionLink?.setOnClickListener(MenuToggleClickListener(this, 0))
        binding?.accessibilityLink?.setOnClickListener(MenuFirstClickListener(this, 1))
        binding?.chatOption?.setOnClickListener(MenuActionClickListener(this, 1))
        binding?.versionText?.text = "(v4.0.1)"
        binding?.logoutOption?.setOnClickListener(MenuToggleClickListener(this, 1))
        // Besides collapsing the dropdown, this first call also sends the "plegar" tracking
        // script.
        toggleDropdown()
        toggleHelpSection()
        toggleSettingsSection()
        // All observers are registered before the loads below start. The permission manager is
        // assigned after both load calls.
        observe(getViewModel().settingsState, SettingsStateObserver(this))
        observe(getViewModel().eligibilityState, EligibilityStateObserver(this))
        observe(getViewModel().consentState, ConsentStateObserver(this))
        observe(getViewModel().locationState, LocationStateObserver(this))
        observe(getViewModel().permissionItems, PermissionItemsObserver(this))
        observe(getViewModel().notificationsState, NotificationsStateObserver(this))
        observe(getViewModel().itemState, ItemStateObserver(this))
        getViewModel().loadSettings()
        getViewModel().loadPermissions()
        getViewModel().permissionManager = SystemPermissionManager(this)
    }

    // The legal links, as the menu's click listeners call them.
    fun openAccessibility() = openAccessibility(this)
    fun openLegalInformation() = openLegalInformation(this)
    fun openLegalProtection() = openLegalProtection(this)
    fun openPrivacyPolicy() = openPrivacyPolicy(this)
    fun openCookiesPolicy() = openCookiesPolicy(this)

    /**
     * Of the five link handlers, this is the only one that leaves the more-options panel open.
     */
    fun openAccessibility(fragment: MenuFragment) {
        fragment.getViewModel().sendAnalyticEvent(AnalyticsEvent.AccessibilityLink)
        fragment.getViewModel().setOverlayAction(
            1
        )
        // The cast throws when the parent is not a HomeFragment. The WebView lookup then goes one
        // level higher, and the script is skipped if that view or WebView is missing.
        val homeFragment = fragment.parentFragment as HomeFragment
        val webView = homeFragment.parentFragment?.view?.findViewById<WebView>(R.id.wbvHome)

        // For example, this yields "window.pushdatalayer('preferencias', 'click enlace', 'aviso
        // legal::accesibilidad')".
        val script = fragment.linkTrackingScript.replace("@link@", "aviso legal::accesibilidad")

        webView?.evaluateJavascript(script, null)
    }

    /**
     * Records the event, closes the panel, sets overlay code 2, then reports the click to the
     * WebView.
     */
    fun openLegalInformation(fragment: MenuFragment) {
        fragment.getViewModel().sendAnalyticEvent(AnalyticsEvent.LegalInfoLink)
        fragment.hideMoreMenu()
        fragment.getViewModel().setOverlayAction(
            2
        )
        val homeFragment = fragment.parentFragment as HomeFragment
        val webView = homeFragment.parentFragment?.view?.findViewById<WebView>(R.id.wbvHome)

        val script = fragment.linkTrackingScript.replace("@link@", "aviso legal::informacion")

        webView?.evaluateJavascript(script, null)
    }

    /**
     * Same sequence as the other legal links, with overlay code 4 and the data-protection label.
     */
    fun openLegalProtection(fragment: MenuFragment) {
        fragment.getViewModel().sendAnalyticEvent(AnalyticsEvent.DataProtectionLink)
        fragment.hideMoreMenu()
        fragment.getViewModel().setOverlayAction(
            4
        )
        val homeFragment = fragment.parentFragment as HomeFragment
        val webView = homeFragment.parentFragment?.view?.findViewById<WebView>(R.id.wbvHome)

        val script = fragment.linkTrackingScript.replace("@link@", "aviso legal::politica sobre proteccion")

        webView?.evaluateJavascript(script, null)
    }

    /**
     * Same sequence, with overlay code 3 and the privacy-policy label.
     */
    fun openPrivacyPolicy(fragment: MenuFragment) {
        fragment.getViewModel().sendAnalyticEvent(AnalyticsEvent.PrivacyPolicyLink)
        fragment.hideMoreMenu()
        fragment.getViewModel().setOverlayAction(
            3
        )
        val homeFragment = fragment.parentFragment as HomeFragment
        val webView = homeFragment.parentFragment?.view?.findViewById<WebView>(R.id.wbvHome)

        val script = fragment.linkTrackingScript.replace("@link@", "aviso legal::politica de privacidad")

        webView?.evaluateJavascript(script, null)
    }

    /**
     * Same sequence, with overlay code 5 and the cookie-policy label.
     */
    fun openCookiesPolicy(fragment: MenuFragment) {
        fragment.getViewModel().sendAnalyticEvent(AnalyticsEvent.CookiePolicyLink)
        fragment.hideMoreMenu()
        fragment.getViewModel().setOverlayAction(
            5
        )
        val homeFragment = fragment.parentFragment as HomeFragment
        val webView = homeFragment.parentFragment?.view?.findViewById<WebView>(R.id.wbvHome)

        val script = fragment.linkTrackingScript.replace("@link@", "aviso legal::politica de cookies")

        webView?.evaluateJavascript(script, null)
    }

    /**
     * Looks up the panel and its shadow in the grandparent fragment's view. If either is absent,
     * the steps for it are skipped.
     */
    fun hideMoreMenu() {
        val homeFragment = parentFragment as HomeFragment
        val flMore = homeFragment.parentFragment?.view?.findViewById<FrameLayout>(R.id.flMore)
        val view = homeFragment.parentFragment?.view?.findViewById<LinearLayout>(R.id.llShadow)
        // Both views are hidden at once, and the slide-out and fade-out animations then play on
        // them as they leave.
        flMore?.visibility = View.GONE
        view?.visibility = View.GONE
        // The activity as Context cast throws if the fragment is no longer attached.
        val slideOut = AnimationUtils.loadAnimation(
            activity as Context,
            R.anim.slide_out_right_to_left
        )
        flMore?.startAnimation(slideOut)
        val fadeOut = AnimationUtils.loadAnimation(activity as Context, R.anim.fade_out)
        view?.startAnimation(fadeOut)
        // Home's "more" tab then opens the menu again with one tap, and the page's tab is selected.
        homeFragment.viewModel.closeMoreOptions()
    }

    fun toggleDropdown() {
        // The branch both applies the new look and returns the word used in the tracking script.
        // Expanded gives a 180° arrow, a hidden section and "plegar". Collapsed gives a 360°
        // arrow, a visible section and "desplegar".
        val state = if (dropdownExpanded) {
            binding?.dropdownArrow?.rotation = 180f
            binding?.dropdownSection?.visibility = View.GONE
            "plegar"
        } else {
            binding?.dropdownArrow?.rotation = 360f
            binding?.dropdownSection?.visibility = View.VISIBLE
            "desplegar"
        }
        val homeFragment = parentFragment as HomeFragment
        val webView = homeFragment.parentFragment?.view?.findViewById<WebView>(R.id.wbvHome)
        // For example, collapsing sends "window.pushdatalayer('preferencias', 'click desplegable',
        // 'aviso legal::plegar')".
        val script = stateTrackingScript.replace("@state@", state)
        webView?.evaluateJavascript(script, null)
        // The flag flips only after the script is built, so the word sent describes the action
        // just taken.
        dropdownExpanded = !dropdownExpanded
    }

    /**
     * Works like toggleDropdown but sends no tracking script.
     */
    fun toggleHelpSection() {
        val section = binding?.helpSection
        if (helpExpanded) {
            binding?.helpArrow?.rotation = 180f
            section?.visibility = View.GONE
        } else {
            binding?.helpArrow?.rotation = 360f
            section?.visibility = View.VISIBLE
        }
        helpExpanded = !helpExpanded
    }

    /**
     * Same pattern for the settings section, with no tracking script.
     */
    fun toggleSettingsSection() {
        val section = binding?.settingsSection
        if (settingsExpanded) {
            binding?.settingsArrow?.rotation = 180f
            section?.visibility = View.GONE
        } else {
            binding?.settingsArrow?.rotation = 360f
            section?.visibility = View.VISIBLE
        }
        settingsExpanded = !settingsExpanded
    }

    /**
     * Every getViewModel call returns the single lazily created instance.
     */
    override fun getViewModel(): MenuViewModel {
        return lazyViewModel.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_more, container, false)
    }
}
