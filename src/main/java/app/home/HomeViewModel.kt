package app.home

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.model.InteractionDataModel
import api.model.PreferenceModel
import api.model.UserInfoModel
import api.model.UserProfileModel
import app.auth.AuthException
import app.auth.pkce.PKCEAuthenticator
import app.base.BaseViewModel
import datasource.AnalyticsSource
import datasource.SettingsSource
import android.util.Log
import android.webkit.WebView
import app.analytics.AnalyticsEvent
import app.menu.MenuViewModel
import app.permissions.ChannelIdAdapter
import app.permissions.FunctionAdapter
import app.permissions.SystemPermissionManager
import app.base.SingleLiveEvent
import app.marketing.SdkCallbackAdapter
import com.rentevia.mobileui.web.WebUrlModel as WebPageRequest
import app.webview.WebViewParam
import com.rentevia.mobileui.ui.MainActivity
import com.rentevia.apc.R
import kotlinx.coroutines.launch
import permission2.PermissionItem
import router.NavigationCommand
import router.NavigationEvent
import usecase.ConsentPushNotificationsUseCase
import usecase.GetPreferenceUseCase
import usecase.GetUserProfileInfoUseCase
import usecase.GetUserInfoUseCase
import usecase.SaveInteractionUseCase
import usecase.SavePreferenceUseCase
import usecase.TrackAnalyticsUseCase

class HomeViewModel(
    @JvmField val getUserInfoUseCase: GetUserInfoUseCase,
    @JvmField val getUserProfileInfoUseCase: GetUserProfileInfoUseCase,
    @JvmField val savePreferenceUseCase: SavePreferenceUseCase,
    @JvmField val getPreferenceUseCase: GetPreferenceUseCase,
    @JvmField val buildManager: SettingsSource,
    private val buildClientManager: AnalyticsSource,
    @JvmField val setConsentPushNotificationsUseCase: ConsentPushNotificationsUseCase,
    eventAnalyticsUseCase: TrackAnalyticsUseCase,
    private val saveInteractionUseCase: SaveInteractionUseCase,
    @JvmField val homeNavigator: MenuViewModel
) : BaseViewModel(eventAnalyticsUseCase) {

    @JvmField val tag = HomeViewModel::class.java.simpleName

    val medicalChartPrefKey = "is_medical_chart_enabled"
    val onlineQuotePrefKey = "is_online_quote_enabled"

    /**
     * 7889400000 ms is 91.3125 days, a quarter of a 365.25-day year; the six-month value is twice
     * that, 182.625 days.
     */
    private val THREE_MONTHS_MILLISECONDS = 7889400000
    private val SIX_MONTHS_MILLISECONDS = 15778800000

    //Analytics tracking
    val analyticsHomeEvent = "window.pushdatalayer('main menu ac', 'click seccion', 'inicio');"
    val analyticsProductsEvent = "window.pushdatalayer('preferencias', 'click desplegable', 'productos');"
    val analyticsReceiptsEvent = "window.pushdatalayer('preferencias', 'click enlace', 'recibos');"
    val analyticsProfileEvent = "window.pushdatalayer('preferencias', 'click enlace', 'perfil');"
    val analyticsMoreEvent = "window.pushdatalayer('preferencias', 'click enlace', 'mas');"
    val newVoiceGarroviaKey = "newVoiceGarrovia"
    val policyNumberKey = "numeropoliza"
    val garroviaOpeningPath = "/f/siniestros/apertura/"

    private val _path = MutableLiveData<String>()
    val path: LiveData<String> = _path


    var authHandler: SystemPermissionManager? = null
    val nextStepGarroviaKey = "is_next_step_garrovia"
    private val _currentPage = MutableLiveData<WebPageRequest>()
    val currentPage: LiveData<WebPageRequest> = _currentPage

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _selectedTab = MutableLiveData<Int>()
    val selectedTab: LiveData<Int> = _selectedTab

    private val _badgeCount = MutableLiveData<Int>()
    val badgeCount: LiveData<Int> = _badgeCount

    private val _userProfile = MutableLiveData<UserInfoModel>()
    val userInfo: LiveData<UserInfoModel> = _userProfile

    private val _profileEvent = MutableLiveData<UserProfileModel>()
    val userProfile: LiveData<UserProfileModel> = _profileEvent

    private val _notificationCount = MutableLiveData<Int>()
    val notificationCount: LiveData<Int> = _notificationCount

    private val _consentState = MutableLiveData<Boolean>()
    val consentState: LiveData<Boolean> = _consentState
    val userZone = homeNavigator.consentStateLive

    private val _refreshing = MutableLiveData(false)
    val refreshing: LiveData<Boolean> = _refreshing

    val homeRoute = "/home"
    val productsRoute = "/products"
    val receiptsRoute = "/recipes"
    val profileRoute = "/profile"
    val medicalChartRoute = "/cuadro-medico"
    val contactRoute = "/contacto"
    val hireProductsRoute = "/contratar-productos"
    val myProductsRoute = "/mis-productos"

    var receiverKey: Int? = null
    @JvmField
    var currentUrl: String? = null
    /** The interaction is saved once, with the first profile this view model loads (saveInteraction clears it). */
    var shouldRequestCustomerData = true
    private var refreshOnResume = false

    override fun reset() {
        if (receiverKey == null)
            // The receiver is registered only while no key is held, so repeated reset calls don't
            // add more receivers.
            receiverKey = PKCEAuthenticator.instance.setLoginReceiver(OpenGlobalLoginAction(this))

        val currentHomeScreen = MainActivity.pendingDataPath
        val url: String
        // Both "/home" and any unrecognised path load the start page; only "/mis-productos" loads
        // the products page.
        if (currentHomeScreen == homeRoute) {
            buildManager.showHome()
            url = "https://clientes.portal.example/inicio"
        } else if (currentHomeScreen == myProductsRoute) {
            buildManager.showProducts()
            url = "https://clientes.portal.example/productos"
        } else {
            buildManager.showHome()
            url = "https://clientes.portal.example/inicio"
        }
        currentUrl = url
        _currentPage.value = WebPageRequest(url, buildWebViewParams(), false)
        selectedTabId = if (currentHomeScreen == myProductsRoute) R.id.ic_products else R.id.ic_home
        _selectedTab.value = selectedTabId
        startSelectionPending = true
        moreOptionsShown = false
        // The pending path is cleared after use, so a later reset falls back to the start page
        // unless a new path is set.
        MainActivity.pendingDataPath = ""

        // Get userInfo
        viewModelScope.launch { UserInfoContinuation(this@HomeViewModel) }

        // Get userProfile
        loadUserProfile(BindUserProfileAction(this), LogRequestError(this))
    }

    override fun onCleared() {
        receiverKey?.let { PKCEAuthenticator.instance.unsetLoginReceiver(it) }
        super.onCleared()
    }

    /**
     * Returns 0 for a null url and also when the text after the first "/" is not an integer.
     */
    fun parseUserPolicyId(url: String?): Int? {
        var policyId: Int? = 0
        if (url != null) {
            // Reads everything after the first "/", e.g. "poliza/98765" gives 98765, but "a/b/12"
            // gives "b/12", which fails to parse. With no "/", indexOf returns -1, so the whole
            // string is used.
            val index = url.indexOf("/") + 1 //Posición del número de póliza
            val sPolicy = url.substring(index)
            try {
                // The parse throws before the save, so a malformed id is never stored under
                // PREF_USER_POLICY.
                savePreferenceUseCase.execute(PreferenceModel(sPolicy.toInt(),"PREF_USER_POLICY")).subscribe(
                    { },
                    SdkCallbackAdapter(7, IgnoreErrorHandler)
                )
                policyId = sPolicy.toInt()
            } catch (e: Exception) {
                //Malformed URL
            }
        }

        return policyId
    }

    fun buildWebViewParams(): List<WebViewParam> {
        return try {
            var tokenString = ""
            // The callback runs only when a cached token is available; otherwise tokenString keeps
            // its initial value.
            PKCEAuthenticator.instance.getCachedToken().onSuccess { token ->
                tokenString = token.accessToken.toString()
            }

            listOf(
                WebViewParam("webviewtoken", tokenString),
                WebViewParam("remoteAppName", "android")
            )
        } catch (e: AuthException) {
            events.value = NavigationCommand(NavigationEvent.BACK, null)
            emptyList()
        }

    }

    /**
     * Tries the cached PREF_USER_PROFILE first. Only when that read fails is the profile requested
     * again in a coroutine.
     */
    fun loadUserProfile(onSuccess: (UserProfileModel) -> Any?, onError: (Throwable?) -> Any?) {
        disposables.add(
            getPreferenceUseCase.execute(
                GetPreferenceUseCase.PreferenceKey(
                    UserProfileModel::class.java,
                    "PREF_USER_PROFILE"
                )
            ).subscribe(
                ChannelIdAdapter(5,
                    {
                        // The stored entry must be a PreferenceModel wrapping a UserProfileModel,
                        // or this cast throws.
                        val userProfileModel = (it as PreferenceModel).data as UserProfileModel
                        onSuccess(userProfileModel)
                        // The interaction is saved only after onSuccess has received the profile,
                        // and only when shouldRequestCustomerData is set.
                        if (shouldRequestCustomerData) saveInteraction(userProfileModel.clientId)
                    }
                ),
                SdkCallbackAdapter(3, {
                    // No cached profile: load it again in the background
                    viewModelScope.launch {
                        try {
                            UserProfileInfoContinuation(this@HomeViewModel, onSuccess, onError)


                        } catch (e: AuthException) {
                            onError(e)
                            events.value = NavigationCommand(NavigationEvent.BACK, null)
                        }
                    }
                })
            )
        )
    }

    fun saveLocationSetting(checked: Boolean) {
        disposables.add(
            savePreferenceUseCase.execute(PreferenceModel(PermissionItem("PREF_SETTING_LOCATION", "", false, null, checked, 0),"PREF_SETTING_LOCATION"))
                .subscribe(
                    { homeNavigator.loadLocationPermissionState() },
                    ChannelIdAdapter(4,{ homeNavigator.loadLocationPermissionState() })
                )
        )
    }

    /**
     * Only ids 0 to 3 change the page; any other id leaves it as it is. Each case rebuilds the
     * params, so the current cached token is sent.
     */
    fun navigateToTab(id: Int) {
        when (id) {
            0 -> _currentPage.value =
                WebPageRequest(medicalChartRoute, buildWebViewParams())
            1 -> _currentPage.value =
                WebPageRequest(contactRoute, buildWebViewParams())
            2 -> _currentPage.value =
                WebPageRequest(hireProductsRoute, buildWebViewParams())
            3 -> _currentPage.value =
                WebPageRequest(profileRoute, buildWebViewParams())
        }
    }

    /**
     * The preference value stored here is the key string itself, under the name
     * PREF_MEDICAL_CHART.
     */
    fun saveMedicalChartPreference() {
        disposables.add(
            savePreferenceUseCase.execute(PreferenceModel(medicalChartPrefKey, "PREF_MEDICAL_CHART"))
                .subscribe({ homeNavigator.reset() }, SdkCallbackAdapter(8, MedicalChartSaveErrorHandler(this)))
        )
    }

    fun saveOnlineQuotePreference() {
        disposables.add(
            savePreferenceUseCase.execute(PreferenceModel(onlineQuotePrefKey, "PREF_ONLINE_QUOTE"))
                .subscribe({ homeNavigator.reset() }, FunctionAdapter(9, OnlineQuoteSaveErrorHandler(this)))
        )
    }

    fun saveInteraction(clientId: String?) {
        shouldRequestCustomerData = false
        saveInteractionUseCase.execute(InteractionDataModel(clientId)).subscribe(
            SdkCallbackAdapter(6, InteractionSentLogger(this)),
            FunctionAdapter(8, SaveInteractionErrorLogger(this))
        )
    }

    private fun savePreference(key: String, data: Any) {
        disposables.add(
            savePreferenceUseCase.execute(
                PreferenceModel(data, key)
            ).subscribe(
                { }, ChannelIdAdapter(8, NoOpErrorHandler.INSTANCE))
        )
    }


    // What the home screen observes (HomeFragment.onViewCreated)
    val selectedMenuItem: LiveData<Int> = _selectedTab
    val loadUrl: LiveData<String> = _path
    private val _jsScript = SingleLiveEvent<String>()
    val jsScript: LiveData<String> = _jsScript
    val errorDialog: LiveData<Int> = _notificationCount
    val genericError: LiveData<Boolean> = _consentState
    private val _moreOptions = SingleLiveEvent<Boolean>()
    val moreOptions: LiveData<Boolean> = _moreOptions
    val selectedUrl: LiveData<WebPageRequest> = _currentPage
    val ratingDialog: LiveData<Boolean> = _refreshing
    val buttonPopup: LiveData<Int?> = _badgeCount

    /** Set by the home screen: true hides its bottom navigation, false shows it. */
    var hideNavigationBar: ((Boolean) -> Unit)? = null
    /** True when home was opened from a link outside the app (the router's ROUTER_DATA). */
    var externalDeepLink = false
    var systemPermissionManager: SystemPermissionManager?
        get() = authHandler
        set(value) { authHandler = value }

    // The same holders under the names the callbacks of this package use
    @JvmField val mutableCurrentPage = _currentPage
    @JvmField val mutableErrorDialog = _notificationCount
    @JvmField val mutableRatingDialog = _refreshing
    @JvmField val mutableProfileEvent = _profileEvent
    val mutableUserInfo get() = _userProfile
    val mutableGenericError get() = _consentState
    val threeMonthsMillis get() = THREE_MONTHS_MILLISECONDS
    val sixMonthsMillis get() = SIX_MONTHS_MILLISECONDS

    /** Hosts whose pages stay inside the web view. */
    private val allowedHosts = listOf("clientes.portal.example", "portal.example")
    /** Bottom-navigation item of the page shown (the "more" item only opens the side menu). */
    private var selectedTabId = R.id.ic_home
    /** The next selection is the home screen's own initial one, made right after reset. */
    private var startSelectionPending = false
    private var moreOptionsShown = false

    /**
     * A bottom-navigation item was selected. A tab sends its analytics and data-layer script and
     * shows its page (routed by script when a page is loaded); "more" opens or closes the side
     * menu. Returns whether the item is to be shown as selected.
     */
    fun onTabSelected(itemId: Int): Boolean {
        if (startSelectionPending) {
            startSelectionPending = false
            return true
        }
        if (itemId == R.id.ic_more) {
            sendAnalyticEvent(AnalyticsEvent.MainMenuMoreSelect.INSTANCE)
            _jsScript.value = analyticsMoreEvent
            return toggleMoreOptions()
        }
        val route = when (itemId) {
            R.id.ic_home -> homeRoute
            R.id.ic_products -> productsRoute
            R.id.ic_recipes -> receiptsRoute
            R.id.ic_profile -> profileRoute
            else -> return false
        }
        when (itemId) {
            R.id.ic_home -> sendAnalyticEvent(AnalyticsEvent.MainMenuHomeSelect.INSTANCE)
            R.id.ic_products -> sendAnalyticEvent(AnalyticsEvent.MainMenuProductsSelect.INSTANCE)
            R.id.ic_recipes -> sendAnalyticEvent(AnalyticsEvent.MainMenuReceiptsSelect.INSTANCE)
            else -> sendAnalyticEvent(AnalyticsEvent.MainMenuProfileSelect.INSTANCE)
        }
        _jsScript.value = when (itemId) {
            R.id.ic_home -> analyticsHomeEvent
            R.id.ic_products -> analyticsProductsEvent
            R.id.ic_recipes -> analyticsReceiptsEvent
            else -> analyticsProfileEvent
        }
        moreOptionsShown = false
        selectedTabId = itemId
        _currentPage.value = WebPageRequest(route, buildWebViewParams())
        return true
    }

    /**
     * Opens the side menu when closed and closes it when open; on closing, the tab of the page
     * shown is selected again. Returns whether the menu is now open.
     */
    fun toggleMoreOptions(): Boolean {
        moreOptionsShown = !moreOptionsShown
        _moreOptions.value = moreOptionsShown
        if (!moreOptionsShown) _selectedTab.value = selectedTabId
        return moreOptionsShown
    }

    fun closeMoreOptions() {
        if (moreOptionsShown) toggleMoreOptions()
    }

    /** Whether a link's host is one of the portal's, whose pages stay in the web view. */
    fun isAllowedHost(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        return allowedHosts.any { host == it || host.endsWith(".$it") }
    }

    /**
     * The policy of a link to the claim-opening page with the assistant (path
     * garroviaOpeningPath, keys newVoiceGarrovia and numeropoliza), stored as PREF_USER_POLICY;
     * -1 for any other link.
     */
    fun parsePolicyId(url: String?): Int? {
        val uri = url?.let { Uri.parse(it) } ?: return -1
        if (!uri.isHierarchical || uri.path?.startsWith(garroviaOpeningPath.trimEnd('/')) != true) return -1
        if (uri.getQueryParameter(newVoiceGarroviaKey) == null) return -1
        val policy = uri.getQueryParameter(policyNumberKey)?.toIntOrNull() ?: return -1
        return parseUserPolicyId("$policyNumberKey/$policy")
    }

    /**
     * Called for every request of the page, off the main thread: a request to the claim-opening
     * page carrying the assistant keys posts its policy number for the assistant's popup.
     */
    fun checkSinisterUrl(headers: Map<String, String>?, path: String?) {
        if (headers == null || path == null || !path.startsWith(garroviaOpeningPath.trimEnd('/'))) return
        if (!headers.containsKey(newVoiceGarroviaKey)) return
        val policy = headers[policyNumberKey]?.trim()?.toIntOrNull() ?: return
        parseUserPolicyId("$policyNumberKey/$policy")
        _badgeCount.postValue(policy)
    }

    /** A page's logout link: the menu's logout clears the session and goes to login. */
    fun navigateToLogout() {
        homeNavigator.logout()
    }

    fun logSslError() {
        Log.e(tag, "SSL error: the page's certificate was refused and its load cancelled")
    }

    /**
     * On each page start: the bottom navigation is hidden while the page shown is not one of the
     * portal's (the sign-in form, for one) and shown again on the portal.
     */
    fun checkLoginUrl(page: String?) {
        val url = page ?: return
        hideNavigationBar?.invoke(!isAllowedHost(url))
    }

    /**
     * The web view's history changed (a load or a route change inside the page): keeps the page's
     * address (without its query) for a later reload and selects the tab of its section.
     */
    fun updateVisitedHistory(view: WebView?) {
        val url = view?.url ?: return
        val uri = Uri.parse(url)
        if (uri.isHierarchical && uri.scheme != null && uri.authority != null) {
            currentUrl = Uri.Builder().scheme(uri.scheme).encodedAuthority(uri.encodedAuthority).encodedPath(uri.encodedPath).build().toString()
        }
        val path = uri.path ?: return
        val tab = when {
            path.startsWith("/inicio") || path.startsWith(homeRoute) -> R.id.ic_home
            path.startsWith("/productos") || path.startsWith(productsRoute) -> R.id.ic_products
            path.startsWith("/recibos") || path.startsWith(receiptsRoute) -> R.id.ic_recipes
            path.startsWith("/perfil") || path.startsWith(profileRoute) -> R.id.ic_profile
            else -> return
        }
        if (tab != selectedTabId) {
            selectedTabId = tab
            if (!moreOptionsShown) _selectedTab.value = tab
        }
    }

    fun updatePageLoading(loading: Boolean) {
        _loading.value = loading
    }

    fun onPageLoaded(title: String?) {
        _loading.value = false
    }

    /**
     * On resume: the rating dialog is due when the interval since the stored date has passed
     * (RatingPreferenceLambda); with no date stored yet, today's is stored.
     */
    fun checkRatingDialog() {
        disposables.add(
            getPreferenceUseCase.execute(GetPreferenceUseCase.PreferenceKey(java.lang.Long::class.java, "PREF_SETTING_RATING_DATE"))
                .subscribe(SdkCallbackAdapter(11, RatingPreferenceLambda(this)), SdkCallbackAdapter(12, SaveRatingDateAction(this)))
        )
    }

    /**
     * Push-consent check: with the consent stored as on, the notification permission is asked
     * for; when the system has it off, the device id and profile are read and the consent update
     * is sent (ConsentLaunchAction, DeviceIdCheckAction, FetchDeviceIdAction, SaveConsentAction).
     */
    fun checkPushConsent() {
        disposables.add(
            getPreferenceUseCase.execute(GetPreferenceUseCase.PreferenceKey(PermissionItem::class.java, "PREF_SETTING_NOTIFICATIONS"))
                .map { PreferenceModel((it.data as? PermissionItem)?.active ?: it.data, it.key) }
                .subscribe(SdkCallbackAdapter(13, BooleanValueMapper(ConsentLaunchAction(this))), SdkCallbackAdapter(14, ConsentPrefErrorLogger(this)))
        )
    }

    companion object {
        /** Stores one preference, ignoring the outcome. */
        @JvmStatic
        fun savePreference(viewModel: HomeViewModel, key: String, data: Any) = viewModel.savePreference(key, data)
    }
}
