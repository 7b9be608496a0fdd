/*
 * View model for a settings screen that loads permission-style settings from stored preferences,
 * keeps them in settingsList and publishes them through LiveData. reset builds one RxJava chain
 * that reads the location, biometric and notification settings in turn, each read appending its
 * item or a fallback when its flag says so, and on later calls republishes the list instead of
 * reloading. loadUserProfile reads the stored profile, then the device id, and hands the device id
 * to DeviceRegistrar; savePreference and disableNotifications write settings back. Every
 * subscription is added to disposables.
 */
package app.settings;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.internal.functions.Functions;
import app.base.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import api.model.PreferenceModel;
import api.model.UserProfileModel;
import app.marketing.SdkCallbackAdapter;
import app.permissions.ChannelIdAdapter;
import app.permissions.ConsumerAdapter;
import app.permissions.FunctionAdapter;
import callbacks.Callback;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.internal.operators.single.SingleFlatMap;
import permission2.PermissionItem;
import io.reactivex.Completable;
import io.reactivex.Single;
import router.NavigationEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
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
    /**
     * Writable holder for the settings list; settings is this same object exposed under a second
     * name for observers.
     */
    public final MutableLiveData<List<PermissionItem>> _settings;
    public final MutableLiveData settings;
    /**
     * Shared accumulator filled by AddToListHandler and SettingFallbackMapper during reset; once
     * it has items, reset hands this same instance to _settings instead of reloading.
     */
    public final ArrayList<PermissionItem> settingsList;
    /**
     * Filled from the profile's nif in loadUserProfile before the device id is read; stays null
     * until then.
     */
    public String userId;
    /**
     * Must be assigned before navigateBack is called, or that method throws.
     */
    public NavigationEvent previousDestination;
    public final MutableLiveData<Boolean> _error;
    public final MutableLiveData error;
    public final MutableLiveData<Unit> _navigation;
    public final MutableLiveData navigation;
    public final MutableLiveData<Boolean> _loaded;
    public final MutableLiveData loaded;
    /**
     * Simple class name, used as the log tag by the error handlers.
     */
    public final String TAG;

    /**
     * Reads the stored profile first. On success it records userId from the profile's nif, then
     * reads PREF_DEVICE_ID and passes it to DeviceRegistrar together with enabled.
     */
    public final void loadUserProfile(final boolean enabled) {
        // Success path for the profile, reached from the stored read and, through
        // ProfileLoadLauncher, from its fallback lookup.
        final class UserProfileHandler extends Lambda implements Callback {
            @Override
            public final Object invoke(Object value) {
                final UserProfileModel userProfile = (UserProfileModel)value;
                Intrinsics.checkNotNullParameter(userProfile, "userProfile");
                SettingsViewModel.this.userId = userProfile.nif;
                DeviceRegistrar callback = new DeviceRegistrar(SettingsViewModel.this, enabled);
                // The device id is read only after userId is set, so DeviceRegistrar runs
                // with userId already filled in.
                GetPreferenceUseCase.PreferenceKey key = new GetPreferenceUseCase.PreferenceKey(String.class, "PREF_DEVICE_ID");
                Single source = SettingsViewModel.this.getPreferenceUseCase.execute(key);
                // StringResultAdapter gives DeviceRegistrar the stored text, or an empty string
                // when the stored data is missing or not a String.
                StringResultAdapter onSuccess = new StringResultAdapter(callback);
                FunctionAdapter map = new FunctionAdapter(29, onSuccess);
                ErrorLogHandler2 onError = new ErrorLogHandler2(SettingsViewModel.this);
                ChannelIdAdapter observable = new ChannelIdAdapter(27, onError);
                ConsumerSingleObserver disposable = new ConsumerSingleObserver(map, observable);
                source.subscribe(disposable);
                // Tracked with the other subscriptions so it can be disposed together with them.
                SettingsViewModel.this.disposables.add(disposable);
                return Unit.INSTANCE;
            }

            UserProfileHandler() {
                super(1);
            }
        };
        UserProfileHandler profileHandler = new UserProfileHandler();
        // Unlike ErrorLogHandler2, this tolerates a null throwable and still sets the error flag.
        final class UserProfileErrorHandler extends Lambda implements Callback {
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

                SettingsViewModel.this._error.setValue(true);
                return Unit.INSTANCE;
            }

            UserProfileErrorHandler() {
                super(1);
            }
        };
        UserProfileErrorHandler errorHandler = new UserProfileErrorHandler();
        GetPreferenceUseCase.PreferenceKey key = new GetPreferenceUseCase.PreferenceKey(UserProfileModel.class, "PREF_USER_PROFILE");
        Single source = this.getPreferenceUseCase.execute(key);
        UserProfileMapper onSuccess = new UserProfileMapper(profileHandler);
        ChannelIdAdapter map = new ChannelIdAdapter(29, onSuccess);
        // If the stored profile read fails, ProfileLoadLauncher ignores that error and starts a
        // second lookup given the same two handlers.
        ConsumerAdapter observable = new ConsumerAdapter(0, new ProfileLoadLauncher(this, profileHandler, errorHandler));
        ConsumerSingleObserver disposable = new ConsumerSingleObserver(map, observable);
        source.subscribe(disposable);
        this.disposables.add(disposable);
    }

    public final void disableNotifications() {
        Object found;
        // Linear search for the first item whose id is PREF_SETTING_NOTIFICATIONS; any later
        // duplicate is ignored.
        Iterator iterator = this.settingsList.iterator();

        while(true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            Object element = iterator.next();
            PermissionItem it = (PermissionItem)element;
            if (Intrinsics.areEqual(it.id, "PREF_SETTING_NOTIFICATIONS")) {
                found = element;
                break;
            }
        }

        PermissionItem notificationItem = (PermissionItem)found;
        // Throws NullPointerException when no notification item is in the list, for example if
        // reset has not loaded it yet.
        Intrinsics.checkNotNull(notificationItem);
        // Changes the item inside settingsList in place; nothing is posted to _settings here, so
        // observers get no new value.
        notificationItem.active = false;
        // The whole item is stored under the same key that createSettingFlow reads for the
        // notification setting.
        this.savePreference(new PreferenceModel((Object)notificationItem, "PREF_SETTING_NOTIFICATIONS"));
    }

    public final void savePreference(PreferenceModel model) {
        // Fire-and-forget save: completion runs the empty action and any error goes to
        // NoOpCompletionHandler, so a failed save leaves no trace and callers get no result.
        Completable completable = this.savePreferenceUseCase.execute(model);
        io.reactivex.functions.Action onSuccess = Functions.EMPTY_ACTION;
        FunctionAdapter map = new FunctionAdapter(28, NoOpCompletionHandler.INSTANCE);
        CallbackCompletableObserver disposable = new CallbackCompletableObserver(map, onSuccess);
        completable.subscribe(disposable);
        this.disposables.add(disposable);
    }

    /**
     * Returns a lazy Single that does nothing until subscribed: it reads the stored PermissionItem
     * for key, maps it with PermissionItemMapper, appends it through AddToListHandler when
     * addToList is true, and on an error in any of those steps yields SettingFallbackMapper's
     * default instead. Example: PREF_SETTING_LOCATION with true appends either the stored item or
     * the disabled location default.
     */
    public final Single createSettingFlow(final String key, final boolean addToList) {
        GetPreferenceUseCase.PreferenceKey preferenceKey = new GetPreferenceUseCase.PreferenceKey(PermissionItem.class, key);
        Single source = this.getPreferenceUseCase.execute(preferenceKey);
        ConsumerAdapter onSuccess = new ConsumerAdapter(2, PermissionItemMapper.INSTANCE);
        SingleMap onSubscribe = new SingleMap(source, onSuccess);
        AddToListHandler map = new AddToListHandler(this, addToList);
        ConsumerAdapter addStep = new ConsumerAdapter(0, map);
        SingleDoOnSuccess filter = new SingleDoOnSuccess(onSubscribe, addStep);
        SettingFallbackMapper onError = new SettingFallbackMapper(this, key, addToList);
        // The null fixed value goes unused because a fallback function is supplied.
        return new SingleOnErrorReturn(filter, onError, null);
    }

    @Override
    public final void reset() {
        ArrayList<PermissionItem> list = this.settingsList;
        Collection items = (Collection)list;
        // The null test cannot fail for a field set in the constructor; the real split is empty
        // versus filled, and a list holding any item is republished as is without reading
        // preferences again.
        if (items != null && !items.isEmpty()) {
            this._settings.setValue(list);
        } else {
            // Load location, then biometric, then notification settings in sequence.
            Single cache = this.createSettingFlow("PREF_SETTING_LOCATION", true);
            SdkCallbackAdapter preferenceKey = new SdkCallbackAdapter(28, new ConsentRefreshTrigger(this));
            // Steps run in order: ConsentRefreshTrigger after the location item, then
            // BiometricSettingLoader with the Boolean that step yields, then
            // NotificationSettingReader; each starts only after the previous Single succeeds.
            Single flow = new SingleFlatMap(new SingleFlatMap(new SingleFlatMap(cache, preferenceKey), new ConsumerAdapter(0, new BiometricSettingLoader(this))), new ChannelIdAdapter(28, new NotificationSettingReader(this)));
            // SettingsRefresher receives the chain's final value and ErrorStatePublisher any error
            // from any step.
            SdkCallbackAdapter onSuccess = new SdkCallbackAdapter(29, new SettingsRefresher(this));
            ConsumerAdapter map = new ConsumerAdapter(1, new ErrorStatePublisher(this));
            ConsumerSingleObserver disposable = new ConsumerSingleObserver(onSuccess, map);
            flow.subscribe(disposable);
            this.disposables.add(disposable);
        }

    }

    public final void navigateBack() {
        NavigationEvent destination = this.previousDestination;
        // Reading previousDestination before it is set throws
        // UninitializedPropertyAccessException; the throw null that follows is never reached.
        if (destination == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previousDestination");
            throw null;
        }

        // Only the destination at ordinal 10 returns home; every other one goes back.
        switch(destination.ordinal()) {
            case 10:
                this.postEvent(NavigationEvent.HOME_FROM_SETTINGS, true);
                break;
            default:
                this.postEvent(NavigationEvent.BACK, null);
        }

    }

    /**
     * Each public LiveData field is the same object as its underscored counterpart, so values set
     * through the private name reach observers of the public one.
     */
    public SettingsViewModel(CheckBiometricUseCase consentTrigger, SavePreferenceUseCase savePreferenceUseCase, GetPreferenceUseCase getPreferenceUseCase, ConsentPushNotificationsUseCase setConsentPushNotificationsUseCase, GetUserProfileInfoUseCase getUserProfileInfoUseCase, TrackAnalyticsUseCase eventAnalyticsUseCase) {
        super(eventAnalyticsUseCase);
        Intrinsics.checkNotNullParameter(savePreferenceUseCase, "savePreferenceUseCase");
        Intrinsics.checkNotNullParameter(getPreferenceUseCase, "getPreferenceUseCase");
        Intrinsics.checkNotNullParameter(setConsentPushNotificationsUseCase, "setConsentPushNotificationsUseCase");
        Intrinsics.checkNotNullParameter(getUserProfileInfoUseCase, "getUserProfileInfoUseCase");
        Intrinsics.checkNotNullParameter(eventAnalyticsUseCase, "eventAnalyticsUseCase");
        this.consentTrigger = consentTrigger;
        this.savePreferenceUseCase = savePreferenceUseCase;
        this.getPreferenceUseCase = getPreferenceUseCase;
        this.setConsentPushNotificationsUseCase = setConsentPushNotificationsUseCase;
        this.getUserProfileInfoUseCase = getUserProfileInfoUseCase;
        this._settings = new MutableLiveData();
        this.settings = (MutableLiveData)this._settings;
        this.settingsList = new ArrayList();
        this._navigation = new MutableLiveData();
        this.navigation = (MutableLiveData)this._navigation;
        this._error = new MutableLiveData();
        this.error = (MutableLiveData)this._error;
        this._loaded = new MutableLiveData();
        this.loaded = (MutableLiveData)this._loaded;
        this.TAG = SettingsViewModel.class.getSimpleName();
    }
}
