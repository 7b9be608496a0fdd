/*
 * View model for the assistant screen: loadAssistant chains two preference reads and the assistant
 * login, and every outcome ends as a string on mutableMessage, which observers see through
 * message. Helper callbacks receive this instance, read its use cases, userId, platformCode and
 * clientKey directly, then write mutableMessage. Each subscription made here or in
 * AssistantSessionLoader is added to disposables.
 */
package app.garrovia;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import build.BuildManager;

import kotlin.jvm.internal.Intrinsics;

import usecase.GetPreferenceUseCase;
import usecase.GetUserApiLoginUseCase;

import api.model.PreferenceModel;
import api.model.UserProfileModel;

import app.settings.IndexedConsumerDispatcher;
import app.settings.ResultDispatcher;

import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class GarroviaAssistantViewModel extends BaseViewModel {
   public final GetUserApiLoginUseCase getUserApiLoginUseCase;
   public final GetPreferenceUseCase getPreferenceUseCase;
   public final BuildManager buildManager;
   public final String clientKey;
   public final String platformCode;
   public final MutableLiveData<String> mutableMessage;
   /**
    * message is the same object as mutableMessage, typed as LiveData so readers get no setter.
    */
   public final LiveData<String> message;
   /**
    * The stored policy, set by loadAssistant from PREF_USER_POLICY; null until then, and passed
    * unchecked into LoginRequestModel.
    */
   public Integer userId;

   public GarroviaAssistantViewModel(GetUserApiLoginUseCase getUserApiLoginUseCase, GetPreferenceUseCase getPreferenceUseCase, BuildManager buildManager) {
      super(null);
      Intrinsics.checkNotNullParameter(getUserApiLoginUseCase, "getUserApiLoginUseCase");
      Intrinsics.checkNotNullParameter(getPreferenceUseCase, "getPreferenceUseCase");
      Intrinsics.checkNotNullParameter(buildManager, "buildManager");
      this.getUserApiLoginUseCase = getUserApiLoginUseCase;
      this.getPreferenceUseCase = getPreferenceUseCase;
      this.buildManager = buildManager;
      // Both constants go into every login request built by AssistantSessionLoader.
      this.clientKey = "YOUR_CLIENT_KEY";
      this.platformCode = "N";
      MutableLiveData<String> liveMessage = new MutableLiveData<>();
      this.mutableMessage = liveMessage;
      this.message = liveMessage;
   }

   @Override
   public final void reset() {
   }

   /**
    * Reads the stored policy (PREF_USER_POLICY, the claim page's numeropoliza) into userId, then the
    * stored profile (PREF_USER_PROFILE), which AssistantSessionLoader turns into the assistant login.
    * A failed read publishes the empty message, as a login without a matching token does.
    */
   public final void loadAssistant(Context context) {
      ConsumerSingleObserver<PreferenceModel> policyObserver = new ConsumerSingleObserver<>((PreferenceModel preference) -> {
         // Data that is not an Integer, including null, overwrites any earlier userId with null.
         this.userId = preference.data instanceof Integer ? (Integer)preference.data : null;
         // The profile read starts only inside this success callback, so userId is already set
         // when AssistantSessionLoader builds the request and AssistantUrlBuilder matches tokens.
         ConsumerSingleObserver<PreferenceModel> profileObserver = new ConsumerSingleObserver<>(
                 new ResultDispatcher(6, new AssistantSessionLoader(this, context)),
                 new IndexedConsumerDispatcher(4, new AssistantErrorClearer(this)));
         this.getPreferenceUseCase.execute(new GetPreferenceUseCase.PreferenceKey(UserProfileModel.class, "PREF_USER_PROFILE")).subscribe(profileObserver);
         this.disposables.add(profileObserver);
      }, new IndexedConsumerDispatcher(4, new AssistantFailureClearer(this)));
      // This first read is the only one started directly; the other requests depend on it
      // succeeding.
      this.getPreferenceUseCase.execute(new GetPreferenceUseCase.PreferenceKey(Integer.class, "PREF_USER_POLICY")).subscribe(policyObserver);
      this.disposables.add(policyObserver);
   }
}
