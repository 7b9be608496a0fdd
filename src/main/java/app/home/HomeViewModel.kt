package app.home

import androidx.core.app.c_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.model.InteractionDataModel
import api.model.PreferenceModel
import api.model.UserInfoModel
import api.model.UserProfileModel
import app.auth.error.AuthException
import app.auth.pkce.PKCEAuthenticator
import app.base.BaseViewModel
import app.build.AnalyticsSource
import app.build.SettingsSource
import app.callbacks.CompletionAction
import app.callbacks.ValueProvider
import app.handlers.ResultHandler
import app.menu.MenuViewModel
import app.permissions.ChannelIdAdapter
import app.permissions.FunctionAdapter
import app.permissions.SystemPermissionManager
import app.results.ResultConsumer
import app.marketing.SdkCallbackAdapter
import app.webpage.WebPageRequest
import app.webview.WebViewParam
import com.rentevia.mobileui.ui.MainActivity
import kotlinx.coroutines.launch
import permission2.PermissionItem
import router.NavigationCommand
import router.NavigationEvent
import usecase.ConsentPushNotificationsUseCase
import usecase.GetPreferenceUseCase
import usecase.GetUserProfileInfoUseCase
import usecase.JDataUseCase
import usecase.SaveInteractionUseCase
import usecase.SavePreferenceUseCase
import usecase.TrackAnalyticsUseCase

class HomeViewModel(
    private val getUserInfoUseCase: JDataUseCase,
    private val getUserProfileInfoUseCase: GetUserProfileInfoUseCase,
    private val savePreferenceUseCase: SavePreferenceUseCase,
    private val getPreferenceUseCase: GetPreferenceUseCase,
    private val buildManager: SettingsSource,
    private val buildClientManager: AnalyticsSource,
    private val setConsentPushNotificationsUseCase: ConsentPushNotificationsUseCase,
    eventAnalyticsUseCase: TrackAnalyticsUseCase,
    private val saveInteractionUseCase: SaveInteractionUseCase,
    private val homeNavigator: MenuViewModel
) : BaseViewModel(eventAnalyticsUseCase) {

    private val tag = HomeViewModel::class.java.simpleName

    val medicalChartPrefKey = "is_medical_chart_enabled"
    val onlineQuotePrefKey = "is_online_quote_enabled"

    /**
     * 7889400000 ms is 91.3125 days, a quarter of a 365.25-day year; the six-month value is twice
     * that, 182.625 days.
     */
    private val THREE_MONTHS_MILLISECONDS = 7889400000
    private val SIX_MONTHS_MILLISECONDS = 15778800000

    //Analytics tracking
    val analyticsHomeEvent = "window.pushdatalayer(´main menu ac´, ´click seccion´, ´inicio´);"
    val analyticsProductsEvent = "window.pushdatalayer(´preferencias´, ´click desplegable´, ´productos´);"
    val analyticsReceiptsEvent = "window.pushdatalayer(´preferencias´, ´click enlace´, ´recibos´);"
    val analyticsProfileEvent = "window.pushdatalayer(´preferencias´, ´click enlace´, ´perfil´);"
    val analyticsMoreEvent = "window.pushdatalayer(´preferencias´, ´click enlace´, ´mas´);"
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
    val userProfile: LiveData<UserInfoModel> = _userProfile

    private val _profileEvent = MutableLiveData<UserProfileModel>()
    val profileEvent: LiveData<UserProfileModel> = _profileEvent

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
    var currentUrl: String? = null
    private var shouldRequestCustomerData = false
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
        // The pending path is cleared after use, so a later reset falls back to the start page
        // unless a new path is set.
        MainActivity.pendingDataPath = ""

        // Get userInfo
        viewModelScope.launch { _userProfile.postValue(getUserInfoUseCase.execute()) }

        // Get userProfile
        loadUserProfile(BindUserProfileAction(this), LogRequestError(this))
    }

    override fun onStop() {
        receiverKey?.let { PKCEAuthenticator.instance.unsetLoginReceiver(it) }
        super.onStop()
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
                    ResultConsumer(12),
                    SdkCallbackAdapter(7, IgnoreErrorHandler)
                )
                policyId = sPolicy.toInt()
            } catch (e: Exception) {
                //Malformed URL
            }
        }

        return policyId
    }

    private fun buildWebViewParams(): List<WebViewParam> {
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
            events.emit(NavigationCommand(NavigationEvent.BACK, null))
            emptyList()
        }

    }

    /**
     * Tries the cached PREF_USER_PROFILE first. Only when that read fails is the profile requested
     * again in a coroutine.
     */
    private fun loadUserProfile(onSuccess: (UserProfileModel) -> Unit, onError: (Throwable) -> Unit) {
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
                            val userProfileModel = getUserProfileInfoUseCase.execute()

                            onSuccess(userProfileModel)

                            if (shouldRequestCustomerData) {
                                saveInteraction(userProfileModel.clientId)
                            }
                        } catch (e: AuthException) {
                            onError(e)
                            events.emit(NavigationCommand(NavigationEvent.BACK, null))
                        }
                    }
                })
            )
        )
    }

    fun saveLocationSetting(checked: Boolean) {
        disposables.add(
            savePreferenceUseCase.execute(PreferenceModel(PermissionItem("PREF_SETTING_LOCATION", "", checked),"PREF_SETTING_LOCATION"))
                .subscribe(
                    ResultHandler(12, this@HomeViewModel),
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
                .subscribe(c_2(5, this), SdkCallbackAdapter(8, MedicalChartSaveErrorHandler(this)))
        )
    }

    fun saveOnlineQuotePreference() {
        disposables.add(
            savePreferenceUseCase.execute(PreferenceModel(onlineQuotePrefKey, "PREF_ONLINE_QUOTE"))
                .subscribe(CompletionAction(17, this), FunctionAdapter(9, OnlineQuoteSaveErrorHandler(this)))
        )
    }

    private fun saveInteraction(clientId: String?) {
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
                ValueProvider(13), ChannelIdAdapter(8, NoOpErrorHandler))
        )
    }

}
