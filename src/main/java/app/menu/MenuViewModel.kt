package app.menu

import androidx.appcompat.widget.c1_2
import androidx.lifecycle.s_2
import api.model.PreferenceModel
import api.model.UserProfileModel
import app.auth.pkce.PKCEAuthenticator
import app.base.BaseViewModel
import app.permissions.SystemPermissionManager
import build.SettingsSource
import permission2.PermissionItem
import router.NavigationEvent
import usecase.CheckBiometricUseCase
import usecase.ConsentPushNotificationsUseCase
import usecase.GetPreferenceUseCase
import usecase.SavePreferenceUseCase
import usecase.TrackAnalyticsUseCase

class MenuViewModel(private val appContext: CheckBiometricUseCase?,
                    private val savePreferenceUseCase: SavePreferenceUseCase,
                    private val getPreferenceUseCase: GetPreferenceUseCase,
                    private val buildManager: SettingsSource,
                    private val setConsentPushNotificationsUseCase: ConsentPushNotificationsUseCase,
                    eventAnalyticsUseCase: TrackAnalyticsUseCase) : BaseViewModel(eventAnalyticsUseCase) {

    private val TAG = MenuViewModel::class.java.simpleName

    private val locationState = s_2<Boolean>()
    val locationStateLive: s_2<Boolean> = locationState

    internal val permissionItems = s_2<List<PermissionItem>>()
    val permissionItemsLive: s_2<List<PermissionItem>> = permissionItems
    internal val permissionItemList = ArrayList<PermissionItem>()

    private val medicalChartState = s_2<String?>()
    val medicalChartStateLive: s_2<String?> = medicalChartState

    private val eligibilityState = s_2<Boolean>()
    val eligibilityStateLive: s_2<Boolean> = eligibilityState

    private val consentState = s_2<String>()
    val consentStateLive: s_2<String> = consentState

    private val urlState = s_2<String>()
    val urlStateLive: s_2<String> = urlState

    private val itemState: s_2<NotificationState> = s_2()
    val itemStateLive: s_2<NotificationState> = itemState

    private val notificationsState: s_2<Boolean> = s_2()
    val notificationsStateLive: s_2<Boolean> = notificationsState
    lateinit var systemPermissionManager: SystemPermissionManager

    override fun reset() {
        // Location is treated as on when its stored preference cannot be read.
        val locationStateObservable = createPreferenceObservable("PREF_SETTING_LOCATION", true)
        val permissionStateObservable = ic.d(locationStateObservable) { locationState.j(it.active) }
        val medicalChartObservable = ic.d(permissionStateObservable) { loadMedicalChart() }
        val userProfileObservable = ic.d(medicalChartObservable) { loadUserProfile() }
        // Both callbacks publish the same list, so observers get the items collected so far on
        // either outcome.
        val observer = gc.c_2<PermissionItem>({
            permissionItems.j(permissionItemList)
        }, {
            permissionItems.j(permissionItemList)
        })
        userProfileObservable.a(observer)
        disposables.b(observer)
    }

    fun loadLocationPermissionState() {
        val locationObservable = getPreferenceUseCase.get(
            GetPreferenceUseCase.PreferenceKey(PermissionItem::class.java, "PREF_SETTING_LOCATION"))
        // Unlike reset, which falls back to on, a failed read here reports location as off.
        val observer = gc.c_2<PreferenceModel<out Any>>({
            locationState.j((it.data as PermissionItem).active)
        }, {
            locationState.j(false)
        })
        locationObservable.a(observer)
        disposables.b(observer)
    }

    private fun loadMedicalChart() {
        val medicalChartObservable = getPreferenceUseCase.get(
            GetPreferenceUseCase.PreferenceKey(String::class.java, "PREF_MEDICAL_CHART"))
        val observer = gc.c_2<PreferenceModel<out Any>>({
            medicalChartState.j(it.data as String)
        }, {
            medicalChartState.j("")
        })
        medicalChartObservable.a(observer)
        disposables.b(observer)
    }

    private fun loadUserProfile() {
        val userProfileObservable = getPreferenceUseCase.get(
            GetPreferenceUseCase.PreferenceKey(UserProfileModel::class.java, "PREF_USER_PROFILE"))
        val observer = gc.c_2<PreferenceModel<out Any>>({
            val userProfile = it.data as UserProfileModel
            // profiles of type B, C or Q are not eligible
            eligibilityState.j(userProfile.userType != "B" && userProfile.userType != "C" && userProfile.userType != "Q")
        }, {
            eligibilityState.j(false)
        })
        userProfileObservable.a(observer)
        disposables.b(observer)
    }

    /**
     * Both the read path and the fallback add the item to permissionItemList, so the list holds an
     * entry for preferenceId whether or not the preference can be read. setPermissionEnabled
     * depends on finding that entry.
     */
    internal fun createPreferenceObservable(preferenceId: String, defaultValue: Boolean): ic.h_2<PermissionItem> {
        val preferenceKey = GetPreferenceUseCase.PreferenceKey(PermissionItem::class.java, preferenceId)
        return ic.h_2(
            ic.b_2(
                ic.f_2(getPreferenceUseCase.get(preferenceKey)) { it.data as PermissionItem },
                { permissionItemList.add(it) }
            ),
            // falls back to the default state when the preference cannot be read
            { PermissionItem(preferenceId, defaultValue).also { permissionItemList.add(it) } }
        )
    }

    /**
     * Overwrites the stored profile, policy, chart and quote with empty or -1 values, clears the
     * auth token, then goes to login. Save results are ignored.
     */
    fun loadPreferences() {

        val userProfileObserver = gc.b_2({ }, { })
        savePreferenceUseCase.save(PreferenceModel("", "PREF_USER_PROFILE")).a(userProfileObserver)
        disposables.b(userProfileObserver)

        val userPolicyObserver = gc.b_2({ }, { })
        savePreferenceUseCase.save(PreferenceModel(-1, "PREF_USER_POLICY")).a(userPolicyObserver)
        disposables.b(userPolicyObserver)

        val medicalChartObserver = gc.b_2({ }, { })
        savePreferenceUseCase.save(PreferenceModel("", "PREF_MEDICAL_CHART")).a(medicalChartObserver)
        disposables.b(medicalChartObserver)

        val onlineQuoteObserver = gc.b_2({ }, { })
        savePreferenceUseCase.save(PreferenceModel("", "PREF_ONLINE_QUOTE")).a(onlineQuoteObserver)
        disposables.b(onlineQuoteObserver)

        // This check runs after the saves have started, so a missing init throws with no
        // navigation.
        val authenticator = PKCEAuthenticator.instance
            ?: throw RuntimeException("You must call PKCEAuthenticator.init() before use it")
        authenticator.tokenStorage.put(null, "SH_AUTH_TOKEN")

        navigate(NavigationEvent.LOGIN_FROM_HOME, null)
    }

    fun setPermissionEnabled(permissionId: String, isEnabled: Boolean){
        // Ids not in permissionItemList are ignored and nothing is saved. The item is changed in
        // place and saved under its own id.
        permissionItemList.find { it.id == permissionId }?.let {
            it.active = isEnabled
            val observer = gc.b_2({ }, { })
            savePreferenceUseCase.save(PreferenceModel(it, it.id)).a(observer)
            disposables.b(observer)
        }
    }

    /**
     * Values other than these three names track nothing and publish no URL.
     */
    fun openPolicyLink(item: Int){
        when(c1_2.m(item)) {
            "COOKIE" -> {
                buildManager.trackCookiePolicy()
                urlState.j("https://www.insurer.example/politica-de-cookies")
            }
            "PRIVACY" -> {
                buildManager.trackPrivacyPolicy()
                urlState.j("https://www.insurer.example/politica-de-privacidad")
            }
            "LEGAL" -> {
                buildManager.trackLegalInformation()
                urlState.j("https://www.insurer.example/informacion-legal")
            }
        }
    }

    companion object {

        /**
         * The stored value is the inverse of the argument: passing true saves and publishes false.
         */
        internal fun updateNotificationSetting(state: MenuViewModel, values: Boolean) {
            val newValue = !values
            state.setPermissionEnabled("PREF_SETTING_NOTIFICATIONS", newValue)
            state.notificationsState.j(newValue)
        }

    }
}
