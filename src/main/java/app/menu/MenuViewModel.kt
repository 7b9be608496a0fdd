package app.menu

import io.reactivex.internal.observers.ConsumerSingleObserver
import androidx.lifecycle.MutableLiveData as s_2
import androidx.lifecycle.LiveData
import api.model.PreferenceModel
import api.model.PushNotificationsModel
import api.model.PushNotificationsRequestModel
import app.analytics.AnalyticsEvent
import app.permissions.ConsumerAdapter
import io.reactivex.Single
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import java.io.Serializable
import api.model.UserProfileModel
import app.auth.pkce.PKCEAuthenticator
import app.base.BaseViewModel
import app.permissions.SystemPermissionManager
import datasource.SettingsSource
import permission2.PermissionItem
import router.NavigationEvent
import usecase.CheckBiometricUseCase
import usecase.ConsentPushNotificationsUseCase
import usecase.GetPreferenceUseCase
import usecase.SavePreferenceUseCase
import usecase.TrackAnalyticsUseCase

class MenuViewModel(private val appContext: CheckBiometricUseCase?,
                    private val savePreferenceUseCase: SavePreferenceUseCase,
                    @JvmField val getPreferenceUseCase: GetPreferenceUseCase,
                    private val buildManager: SettingsSource,
                    internal val setConsentPushNotificationsUseCase: ConsentPushNotificationsUseCase,
                    eventAnalyticsUseCase: TrackAnalyticsUseCase) : BaseViewModel(eventAnalyticsUseCase) {

    private val TAG = MenuViewModel::class.java.simpleName

    @JvmField val locationState = s_2<Boolean>()
    val locationStateLive: s_2<Boolean> = locationState

    internal val permissionItems = s_2<List<PermissionItem>>()
    val permissionItemsLive: s_2<List<PermissionItem>> = permissionItems
    @JvmField internal val permissionItemList = ArrayList<PermissionItem>()

    private val medicalChartState = s_2<String?>()
    val medicalChartStateLive: s_2<String?> = medicalChartState

    @JvmField val eligibilityState = s_2<Boolean>()
    val eligibilityStateLive: s_2<Boolean> = eligibilityState

    @JvmField val consentState = s_2<String>()
    val consentStateLive: s_2<String> = consentState

    private val urlState = consentState
    val urlStateLive: s_2<String> = urlState

    @JvmField val itemState: s_2<NotificationState> = s_2()
    val itemStateLive: s_2<NotificationState> = itemState

    @JvmField val notificationsState: s_2<Boolean> = s_2()
    val notificationsStateLive: s_2<Boolean> = notificationsState
    lateinit var systemPermissionManager: SystemPermissionManager

    /** The menu's settings item (the medical chart link): shown while its page address is stored. */
    val settingsState: LiveData<String?> get() = medicalChartState

    /** The fragment's notification permission checker, under the name the fragment uses. */
    var permissionManager: SystemPermissionManager
        get() = systemPermissionManager
        set(value) { systemPermissionManager = value }

    override fun reset() {
        // The list is built again, so repeated resets (after the page stores a menu item) keep one
        // entry per setting.
        permissionItemList.clear()
        loadSettings()
        // Location is treated as on when its stored preference cannot be read.
        val locationStateObservable = createPreferenceObservable("PREF_SETTING_LOCATION", true)
        val permissionStateObservable = locationStateObservable.doOnSuccess { locationState.value = it.active }
        val medicalChartObservable = permissionStateObservable.doOnSuccess { loadMedicalChart() }
        val userProfileObservable = medicalChartObservable.doOnSuccess { loadUserProfile() }
        // Both callbacks publish the same list, so observers get the items collected so far on
        // either outcome.
        val observer = ConsumerSingleObserver<PermissionItem>({
            permissionItems.value = permissionItemList
        }, {
            permissionItems.value = permissionItemList
        })
        userProfileObservable.subscribe(observer)
        disposables.add(observer)
    }

    fun loadLocationPermissionState() {
        val locationObservable = getPreferenceUseCase.get(
            GetPreferenceUseCase.PreferenceKey(PermissionItem::class.java, "PREF_SETTING_LOCATION"))
        // Unlike reset, which falls back to on, a failed read here reports location as off.
        val observer = ConsumerSingleObserver<PreferenceModel>({
            locationState.value = (it.data as PermissionItem).active
        }, {
            locationState.value = false
        })
        locationObservable.subscribe(observer)
        disposables.add(observer)
    }

    private fun loadMedicalChart() {
        val medicalChartObservable = getPreferenceUseCase.get(
            GetPreferenceUseCase.PreferenceKey(String::class.java, "PREF_MEDICAL_CHART"))
        val observer = ConsumerSingleObserver<PreferenceModel>({
            medicalChartState.value = it.data as String
        }, {
            medicalChartState.value = ""
        })
        medicalChartObservable.subscribe(observer)
        disposables.add(observer)
    }

    private fun loadUserProfile() {
        val userProfileObservable = getPreferenceUseCase.get(
            GetPreferenceUseCase.PreferenceKey(UserProfileModel::class.java, "PREF_USER_PROFILE"))
        val observer = ConsumerSingleObserver<PreferenceModel>({
            val userProfile = it.data as UserProfileModel
            // profiles of type B, C or Q are not eligible
            loadOnlineQuote(userProfile.codeMediationChannel != "B" && userProfile.codeMediationChannel != "C" && userProfile.codeMediationChannel != "Q")
        }, {
            eligibilityState.value = false
        })
        userProfileObservable.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Both the read path and the fallback add the item to permissionItemList, so the list holds an
     * entry for preferenceId whether or not the preference can be read. setPermissionEnabled
     * depends on finding that entry.
     */
    internal fun createPreferenceObservable(preferenceId: String, defaultValue: Boolean): Single<PermissionItem> {
        val preferenceKey = GetPreferenceUseCase.PreferenceKey(PermissionItem::class.java, preferenceId)
        return SingleOnErrorReturn(
            SingleDoOnSuccess(
                SingleMap(getPreferenceUseCase.get(preferenceKey)) { it.data as PermissionItem },
                { permissionItemList.add(it) }
            ),
            // falls back to the default state when the preference cannot be read
            { PermissionItem(preferenceId, "", false, null, defaultValue, 12).also { permissionItemList.add(it) } }, null
        )
    }

    /**
     * Overwrites the stored profile, policy, chart and quote with empty or -1 values, clears the
     * auth token, then goes to login. Save results are ignored.
     */
    fun loadPreferences() {

        val userProfileObserver = CallbackCompletableObserver({ }, { })
        savePreferenceUseCase.execute(PreferenceModel("", "PREF_USER_PROFILE")).subscribe(userProfileObserver)
        disposables.add(userProfileObserver)

        val userPolicyObserver = CallbackCompletableObserver({ }, { })
        savePreferenceUseCase.execute(PreferenceModel(-1, "PREF_USER_POLICY")).subscribe(userPolicyObserver)
        disposables.add(userPolicyObserver)

        val medicalChartObserver = CallbackCompletableObserver({ }, { })
        savePreferenceUseCase.execute(PreferenceModel("", "PREF_MEDICAL_CHART")).subscribe(medicalChartObserver)
        disposables.add(medicalChartObserver)

        val onlineQuoteObserver = CallbackCompletableObserver({ }, { })
        savePreferenceUseCase.execute(PreferenceModel("", "PREF_ONLINE_QUOTE")).subscribe(onlineQuoteObserver)
        disposables.add(onlineQuoteObserver)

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
            val observer = CallbackCompletableObserver({ }, { })
            savePreferenceUseCase.execute(PreferenceModel(it, it.id)).subscribe(observer)
            disposables.add(observer)
        }
    }

    /**
     * Values other than these three names track nothing and publish no URL.
     */
    fun openPolicyLink(item: Int){
        when(OverlayAction.nameOf(item)) {
            "COOKIE" -> {
                buildManager.trackCookiePolicy()
                urlState.value = "https://www.insurer.example/politica-de-cookies"
            }
            "PRIVACY" -> {
                buildManager.trackPrivacyPolicy()
                urlState.value = "https://www.insurer.example/politica-de-privacidad"
            }
            "LEGAL" -> {
                buildManager.trackLegalInformation()
                urlState.value = "https://www.insurer.example/informacion-legal"
            }
        }
    }

    /**
     * Reads the notification and biometric settings (off when none is stored) into
     * permissionItemList, each replacing an earlier entry of its id, and publishes the list.
     */
    fun loadSettings() {
        for (id in SETTING_IDS) {
            if (id == "PREF_SETTING_LOCATION") continue
            val observer = ConsumerSingleObserver<PermissionItem>({ item ->
                permissionItemList.removeAll { it.id == item.id && it !== item }
                permissionItems.value = permissionItemList
            }, ConsumerAdapter(0, IgnoreErrorHandler.INSTANCE))
            val key = GetPreferenceUseCase.PreferenceKey(PermissionItem::class.java, id)
            // Unread settings fall back to off (SettingKeyMapper), added to the list like a read one.
            @Suppress("UNCHECKED_CAST")
            SingleOnErrorReturn(SingleDoOnSuccess(SingleMap(getPreferenceUseCase.get(key)) { it.data as PermissionItem }, { permissionItemList.add(it) }),
                SettingKeyMapper(this, id, true) as io.reactivex.functions.Function<Throwable, PermissionItem>, null).subscribe(observer)
            disposables.add(observer)
        }
    }

    /** The location switch follows its stored setting. */
    fun loadPermissions() = loadLocationPermissionState()

    /**
     * The online quote item shows when the profile's channel allows it and the page has enabled
     * the quote (PREF_ONLINE_QUOTE holds a value).
     */
    private fun loadOnlineQuote(channelEligible: Boolean) {
        val observer = ConsumerSingleObserver<PreferenceModel>({
            val onlineQuoteEnabled = (it.data as? String).isNullOrEmpty().not()
            eligibilityState.value = channelEligible && onlineQuoteEnabled
        }, {
            eligibilityState.value = false
        })
        getPreferenceUseCase.get(GetPreferenceUseCase.PreferenceKey(String::class.java, "PREF_ONLINE_QUOTE")).subscribe(observer)
        disposables.add(observer)
    }

    /**
     * A legal link was picked: opens its page outside the app (the cookie,
     * privacy and legal pages tracked by openPolicyLink).
     */
    fun setOverlayAction(action: Int) {
        when (OverlayAction.nameOf(action)) {
            "ACCESSIBILITY" -> urlState.value = "https://www.insurer.example/accesibilidad"
            "PROTECTION" -> urlState.value = "https://www.insurer.example/proteccion-de-datos"
            else -> openPolicyLink(action)
        }
    }

    /** Stores a switch's setting (location, notifications or biometrics). */
    fun savePreference(permissionId: String, isEnabled: Boolean) = setPermissionEnabled(permissionId, isEnabled)

    /** The biometric switch's setting (BiometricToggleListener). */
    fun setData(permissionId: String, isEnabled: Boolean) = setPermissionEnabled(permissionId, isEnabled)

    fun navigate(event: NavigationEvent, data: Serializable?) = postEvent(event, data)

    /** The menu's listeners send their analytics events under this name. */
    fun postEvent(event: AnalyticsEvent) = sendAnalyticEvent(event)

    /** The menu's logout option and a page's logout link: clears the session and goes to login. */
    fun logout() = loadPreferences()

    /** The session can't go on (home's calls failed for good): the same as a logout. */
    fun resetSession() = loadPreferences()

    /** Home couldn't load the profile: the menu reads what it shows again. */
    fun trigger() = reset()

    companion object {

        /** The settings the menu's switches store. */
        @JvmField
        val SETTING_IDS = listOf("PREF_SETTING_NOTIFICATIONS", "PREF_SETTING_LOCATION", "PREF_SETTING_BIOMETRIC")

        /**
         * The stored value is the inverse of the argument: passing true saves and publishes false.
         */
        @JvmStatic fun updateNotificationSetting(state: MenuViewModel, values: Boolean) {
            val newValue = !values
            state.setPermissionEnabled("PREF_SETTING_NOTIFICATIONS", newValue)
            state.notificationsState.value = newValue
        }

    }
}

/** The stored preference for the key (an error when none is stored). */
private fun GetPreferenceUseCase.get(key: GetPreferenceUseCase.PreferenceKey): Single<PreferenceModel> = execute(key)
