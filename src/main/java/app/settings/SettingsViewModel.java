package app.settings;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import actions.ResultBuilder;
import app.base.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import api.model.PreferenceModel;
import api.model.UserProfileModel;
import app.marketing.SdkCallbackAdapter;
import app.permissions.ChannelIdAdapter;
import app.permissions.FunctionAdapter;
import callbacks.Callback;
import observers.CallbackPair;
import observers.ConsumerPair;
import operators.FilteredFlow;
import operators.MappedFlow;
import operators.SettingFlow;
import operators.ZipFlow;
import permission2.PermissionItem;
import reactive.Completable;
import reactive.ValueSource;
import router.NavigationEvent;
import runtime.Intrinsics;
import runtime.KotlinLambda;
import stdlib.Unit;
import usecase.CheckBiometricUseCase;
import usecase.ConsentPushNotificationsUseCase;
import usecase.GetPreferenceUseCase;
import usecase.GetUserProfileInfoUseCase;
import usecase.SavePreferenceUseCase;
import usecase.TrackAnalyticsUseCase;

public final class SettingsViewModel extends BaseViewModel {
    public final CheckBiometricUseCase consentTrigger;
    public final SavePreferenceUseCase savePreferenceUseCase;
    public final GetPreferenceUseCase getPreferenceUseCase;
    public final ConsentPushNotificationsUseCase setConsentPushNotificationsUseCase;
    public final GetUserProfileInfoUseCase getUserProfileInfoUseCase;
    public final MutableLiveData<List<PermissionItem>> _settings;
    public final MutableLiveData settings;
    public final ArrayList<PermissionItem> settingsList;
    public String userId;
    public NavigationEvent previousDestination;
    public final MutableLiveData<Boolean> _error;
    public final MutableLiveData error;
    public final MutableLiveData<Unit> _navigation;
    public final MutableLiveData navigation;
    public final MutableLiveData<Boolean> _loaded;
    public final MutableLiveData loaded;
    public final String TAG;

    /**
     * Reads the stored profile first. On success it records userId from the profile's nif, then
     * reads PREF_DEVICE_ID and passes it to SettingResultCallback together with enabled.
     */
    public final void loadUserProfile(final boolean enabled) {
        final class UserProfileHandler extends KotlinLambda implements Callback {
            @Override
            public final Object invoke(Object value) {
                final UserProfileModel userProfile = (UserProfileModel)value;
                Intrinsics.f(userProfile, "userProfile");
                SettingsViewModel.this.userId = userProfile.nif;
                SettingResultCallback callback = new SettingResultCallback(SettingsViewModel.this, enabled);
                // The device id is read only after userId is set, so SettingResultCallback runs
                // with userId already filled in.
                GetPreferenceUseCase.PreferenceKey key = new GetPreferenceUseCase.PreferenceKey(String.class, "PREF_DEVICE_ID");
                ValueSource source = SettingsViewModel.this.getPreferenceUseCase.g(key);
                StringResultAdapter onSuccess = new StringResultAdapter(callback);
                FunctionAdapter map = new FunctionAdapter(29, onSuccess);
                ErrorLogHandler2 onError = new ErrorLogHandler2(SettingsViewModel.this);
                ChannelIdAdapter observable = new ChannelIdAdapter(27, onError);
                ConsumerPair disposable = new ConsumerPair(map, observable);
                source.a(disposable);
                SettingsViewModel.this.disposables.b(disposable);
                return Unit.INSTANCE;
            }

            UserProfileHandler() {
                super(1);
            }
        };
        UserProfileHandler profileHandler = new UserProfileHandler();
        final class UserProfileErrorHandler extends KotlinLambda implements Callback {
            @Override
            public final Object invoke(Object value) {
                Throwable error = (Throwable)value;
                String msg;
                if (error != null) {
                    msg = error.getMessage();
                    if (msg != null) {
                        Log.e(SettingsViewModel.this.TAG, msg);
                    }

                }

                SettingsViewModel.this._error.j(true);
                return Unit.INSTANCE;
            }

            UserProfileErrorHandler() {
                super(1);
            }
        };
        UserProfileErrorHandler errorHandler = new UserProfileErrorHandler();
        GetPreferenceUseCase.PreferenceKey key = new GetPreferenceUseCase.PreferenceKey(UserProfileModel.class, "PREF_USER_PROFILE");
        ValueSource source = this.getPreferenceUseCase.g(key);
        LoadSettingsAction onSuccess = new LoadSettingsAction(profileHandler);
        ChannelIdAdapter map = new ChannelIdAdapter(29, onSuccess);
        // If the stored profile cannot be read, ProfileLoadLauncher receives the same success and
        // error handlers, so both paths end in the same callbacks.
        FlowMapper observable = new FlowMapper(0, new ProfileLoadLauncher(this, profileHandler, errorHandler));
        ConsumerPair disposable = new ConsumerPair(map, observable);
        source.a(disposable);
        this.disposables.b(disposable);
    }

    /**
     * Changes the PREF_SETTING_NOTIFICATIONS entry in settingsList and then stores it.
     */
    public final void disableNotifications() {
        Object found;
        Iterator iterator = this.settingsList.iterator();

        while(true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            Object element = iterator.next();
            PermissionItem it = (PermissionItem)element;
            if (Intrinsics.a(it.id, "PREF_SETTING_NOTIFICATIONS")) {
                found = element;
                break;
            }
        }

        // found stays null when no entry in settingsList has the notifications id.
        PermissionItem notificationItem = (PermissionItem)found;
        Intrinsics.c(notificationItem);
        // The item is the object held in settingsList, so the list sees the change without being
        // republished.
        notificationItem.active = false;
        this.savePreference(new PreferenceModel((Object)notificationItem, "PREF_SETTING_NOTIFICATIONS"));
    }

    /**
     * Callers get no result back. The handler passed for the save does nothing with the throwable
     * it receives.
     */
    public final void savePreference(PreferenceModel model) {
        Completable completable = this.savePreferenceUseCase.f(model);
        ResultBuilder onSuccess = new ResultBuilder(12);
        FunctionAdapter map = new FunctionAdapter(28, NoOpCompletionHandler.INSTANCE);
        CallbackPair disposable = new CallbackPair(onSuccess, map);
        completable.a(disposable);
        this.disposables.b(disposable);
    }

    /**
     * Reads the setting stored under key as a PermissionItem. A successful read goes through
     * AddToListHandler, and a failed read is replaced by a SettingFallbackMapper default. With
     * addToList true, exactly one of the two appends to settingsList.
     */
    public final SettingFlow createSettingFlow(final String key, final boolean addToList) {
        GetPreferenceUseCase.PreferenceKey preferenceKey = new GetPreferenceUseCase.PreferenceKey(PermissionItem.class, key);
        ValueSource source = this.getPreferenceUseCase.g(preferenceKey);
        ConsumerAdapter onSuccess = new ConsumerAdapter(2, SettingsLookup.INSTANCE);
        MappedFlow onSubscribe = new MappedFlow(source, onSuccess);
        AddToListHandler map = new AddToListHandler(this, addToList);
        FlowWrapper addStep = new FlowWrapper(0, map);
        FilteredFlow filter = new FilteredFlow(onSubscribe, addStep);
        SettingFallbackMapper onError = new SettingFallbackMapper(this, key, addToList);
        return new SettingFlow(filter, onError);
    }

    @Override
    public final void reset() {
        // Both handlers only ever append to settingsList. The items are loaded only while the list
        // is empty, and later calls republish the cached list, which keeps duplicate entries out.
        ArrayList<PermissionItem> list = this.settingsList;
        Collection items = (Collection)list;
        if (items != null && !items.isEmpty()) {
            this._settings.j(list);
        } else {
            // Load location, then biometric, then notification settings in sequence.
            SettingFlow cache = this.createSettingFlow("PREF_SETTING_LOCATION", true);
            SdkCallbackAdapter preferenceKey = new SdkCallbackAdapter(28, new ConsentRefreshTrigger(this));
            // Location is read first and always added to the list. The boolean produced by the
            // consent step decides whether the biometric item is added.
            ValueSource flow = new ZipFlow(new ZipFlow(new ZipFlow(cache, preferenceKey), new ConsumerAdapter(0, new BiometricSettingLoader(this))), new ChannelIdAdapter(28, new NotificationSettingReader(this)));
            // Success and failure of the whole chain go to separate handlers, so one failed step
            // reaches ErrorStatePublisher instead of SettingsRefresher.
            SdkCallbackAdapter onSuccess = new SdkCallbackAdapter(29, new SettingsRefresher(this));
            ConsumerAdapter map = new ConsumerAdapter(1, new ErrorStatePublisher(this));
            ConsumerPair disposable = new ConsumerPair(onSuccess, map);
            flow.a(disposable);
            this.disposables.b(disposable);
        }

    }

    /**
     * previousDestination must be assigned before this is called.
     */
    public final void navigateBack() {
        NavigationEvent destination = this.previousDestination;
        if (destination == null) {
            Intrinsics.l("previousDestination");
            // This line is reached only while previousDestination is unset, and throwing null
            // raises a NullPointerException.
            throw null;
        }

        // Only the destination at ordinal 10 returns home; every other one goes back.
        switch(destination.ordinal()) {
            case 10:
                this.postEvent(NavigationEvent.HOME_FROM_SETTINGS, true);
                break;
            default:
                this.postEvent(NavigationEvent.BACK, (Object)null);
        }

    }

    public SettingsViewModel(CheckBiometricUseCase consentTrigger, SavePreferenceUseCase savePreferenceUseCase, GetPreferenceUseCase getPreferenceUseCase, ConsentPushNotificationsUseCase setConsentPushNotificationsUseCase, GetUserProfileInfoUseCase getUserProfileInfoUseCase, TrackAnalyticsUseCase eventAnalyticsUseCase) {
        super(eventAnalyticsUseCase);
        Intrinsics.f(savePreferenceUseCase, "savePreferenceUseCase");
        Intrinsics.f(getPreferenceUseCase, "getPreferenceUseCase");
        Intrinsics.f(setConsentPushNotificationsUseCase, "setConsentPushNotificationsUseCase");
        Intrinsics.f(getUserProfileInfoUseCase, "getUserProfileInfoUseCase");
        Intrinsics.f(eventAnalyticsUseCase, "eventAnalyticsUseCase");
        this.consentTrigger = consentTrigger;
        this.savePreferenceUseCase = savePreferenceUseCase;
        this.getPreferenceUseCase = getPreferenceUseCase;
        this.setConsentPushNotificationsUseCase = setConsentPushNotificationsUseCase;
        this.getUserProfileInfoUseCase = getUserProfileInfoUseCase;
        this._settings = new MutableLiveData();
        // settings and _settings are the same object, so values posted through _settings are what
        // observers of settings see.
        this.settings = (MutableLiveData)this._settings;
        this.settingsList = new ArrayList();
        this._navigation = new MutableLiveData();
        this.navigation = (MutableLiveData)this._navigation;
        this._error = new MutableLiveData();
        this.error = (MutableLiveData)this._error;
        this._loaded = new MutableLiveData();
        this.loaded = (MutableLiveData)this._loaded;
        // This tag is shared by every Log.e call for this view model.
        this.TAG = SettingsViewModel.class.getSimpleName();
    }
}
