/*
 * Runs when the stored profile preference arrives: it builds a LoginRequestModel from the profile,
 * the device's Android ID and the view model's userId, platformCode and clientKey, then subscribes
 * to the login use case. A success goes to AssistantUrlBuilder and a failure goes to
 * AssistantLoginErrorHandler, and both get the same user, base URL and phone number. The
 * subscription is added to the view model's disposables.
 */
package app.garrovia;

import android.content.Context;
import android.provider.Settings;

import app.settings.IndexedConsumerDispatcher;
import app.settings.ResultDispatcher;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import api.model.LoginRequestModel;
import api.model.PreferenceModel;
import api.model.UserProfileModel;

import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class AssistantSessionLoader extends Lambda implements Function1 {
   public final GarroviaAssistantViewModel viewModel;
   public final Context context;

   public AssistantSessionLoader(GarroviaAssistantViewModel viewModel, Context context) {
      super(1);
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final Object invoke(Object value) {
      UserProfileModel user = null;
      PreferenceModel preference = (PreferenceModel)value;
      Object data = preference.data;
      // Data of any other type, or null, leaves user null, so phoneNumber stays null and the
      // document falls back to an empty string.
      if (data instanceof UserProfileModel) {
         user = (UserProfileModel)data;
      }

      GarroviaAssistantViewModel viewModel = this.viewModel;
      String phoneNumber;
      if (user != null) {
         phoneNumber = user.phoneNumber;
      } else {
         phoneNumber = null;
      }

      String upperNif = null;
      if (user != null) {
         String nif = user.nif;
         if (nif != null) {
            // Locale.ROOT keeps the case mapping independent of the device language; under a
            // Turkish locale, for example, "i" would become a dotted capital I.
            upperNif = nif.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperNif, "this as java.lang.String).toUpperCase(Locale.ROOT)");
         }
      }

      String deviceId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
      Integer userId = viewModel.userId;
      String document;
      if (upperNif == null) {
         document = "";
      } else {
         document = upperNif;
      }

      // Throws NullPointerException if the content resolver returned no Android ID, before any
      // request is built.
      Intrinsics.checkNotNullExpressionValue(deviceId, "deviceId");
      LoginRequestModel request = new LoginRequestModel(userId, document, deviceId, viewModel.platformCode, viewModel.clientKey);
      Single loginResult = viewModel.getUserApiLoginUseCase.execute(request);
      // Read once, so the success and error handlers build from the same base URL.
      String baseUrl = viewModel.buildManager.assistantUrl();
      AssistantUrlBuilder urlBuilder = new AssistantUrlBuilder(user, viewModel, baseUrl, phoneNumber);
      ResultDispatcher successConsumer = new ResultDispatcher(6, urlBuilder);
      AssistantLoginErrorHandler errorHandler = new AssistantLoginErrorHandler(user, viewModel, baseUrl, phoneNumber);
      IndexedConsumerDispatcher errorConsumer = new IndexedConsumerDispatcher(4, errorHandler);
      ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
      loginResult.subscribe(observer);
      viewModel.disposables.add(observer);
      return Unit.INSTANCE;
   }
}
