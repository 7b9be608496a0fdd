/*
 * Success callback for the assistant login: it keeps the policy tokens whose idPoliza equals the
 * view model's userId as text, then publishes either an assistant URL or an empty string on
 * mutableMessage.
 */
package app.garrovia;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import api.model.LoginApiAssistantModel;
import api.model.LoginApiAssistantPolicyTokenModel;
import api.model.UserProfileModel;

public final class AssistantUrlBuilder extends Lambda implements Function1 {
   public final UserProfileModel user;
   public final GarroviaAssistantViewModel viewModel;
   public final String baseUrl;
   public final String phoneNumber;

   public AssistantUrlBuilder(UserProfileModel user, GarroviaAssistantViewModel viewModel, String baseUrl, String phoneNumber) {
      super(1);
      this.user = user;
      this.viewModel = viewModel;
      this.baseUrl = baseUrl;
      this.phoneNumber = phoneNumber;
   }

   @Override
   public final Object invoke(Object value) {
      LoginApiAssistantModel response = (LoginApiAssistantModel)value;
      String url = "";
      UserProfileModel user = this.user;
      String name;
      // A missing user or a missing name leaves name empty, giving "name=&tlf=..." in the URL.
      if (user == null || (name = user.name) == null) {
         name = "";
      }

      LoginApiAssistantPolicyTokenModel[] policyTokens = response.policyTokens;
      ArrayList<LoginApiAssistantPolicyTokenModel> matchingTokens = new ArrayList<>();
      GarroviaAssistantViewModel viewModel = this.viewModel;
      for (LoginApiAssistantPolicyTokenModel policyToken : policyTokens) {
         // userId is compared as text, so userId 1234 matches a token whose idPoliza is "1234".
         if (Intrinsics.areEqual(policyToken.idPoliza, String.valueOf(viewModel.userId))) {
            matchingTokens.add(policyToken);
         }
      }

      // An empty value is published when no matching token was found.
      MutableLiveData<String> message;
      if (matchingTokens.isEmpty()) {
         message = viewModel.mutableMessage;
      } else {
         message = viewModel.mutableMessage;
         // Only the first matching token is used; name N, phone P and token T give baseUrl +
         // "?name=N&tlf=P&usertoken=T".
         url = this.baseUrl + "?name=" + name + "&tlf=" + this.phoneNumber + "&usertoken=" + matchingTokens.get(0).token;
      }

      message.setValue(url);
      return Unit.INSTANCE;
   }
}
