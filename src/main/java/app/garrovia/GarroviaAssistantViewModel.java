package app.garrovia;

import androidx.lifecycle.s_2;

import app.base.BaseViewModel;

import build.BuildManager;

import kotlin.jvm.internal.Intrinsics;

import usecase.GetPreferenceUseCase;
import usecase.GetUserApiLoginUseCase;

/**
 * Shared state for the assistant loaders and handlers, which read userId, platformCode and
 * clientKey and write the URL or an empty string to mutableMessage.
 */
public final class GarroviaAssistantViewModel extends BaseViewModel {
   public final GetUserApiLoginUseCase getUserApiLoginUseCase;
   public final GetPreferenceUseCase getPreferenceUseCase;
   public final BuildManager buildManager;
   public final String clientKey;
   public final String platformCode;
   public final s_2<String> mutableMessage;
   public final s_2 message;
   /**
    * Never set in this class; null until assigned from outside and passed unchecked into
    * LoginRequestModel.
    */
   public Integer userId;

   public GarroviaAssistantViewModel(GetUserApiLoginUseCase getUserApiLoginUseCase, GetPreferenceUseCase getPreferenceUseCase, BuildManager buildManager) {
      Intrinsics.checkNotNullParameter(getUserApiLoginUseCase, "getUserApiLoginUseCase");
      Intrinsics.checkNotNullParameter(getPreferenceUseCase, "getPreferenceUseCase");
      Intrinsics.checkNotNullParameter(buildManager, "buildManager");
      super(null);
      this.getUserApiLoginUseCase = getUserApiLoginUseCase;
      this.getPreferenceUseCase = getPreferenceUseCase;
      this.buildManager = buildManager;
      this.clientKey = "YOUR_CLIENT_KEY";
      this.platformCode = "N";
      s_2<String> liveMessage = new s_2<>();
      this.mutableMessage = liveMessage;
      // Both fields hold one object, so values given to mutableMessage are seen through message.
      this.message = liveMessage;
   }

   @Override
   public final void initialize() {
   }
}
