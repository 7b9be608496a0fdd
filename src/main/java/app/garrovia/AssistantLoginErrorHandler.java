package app.garrovia;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import api.model.UserProfileModel;

/**
 * Error handler of the assistant login: without a login there is no policy token, so no assistant
 * URL can be built; the error is logged and observers get the empty message, which shows the
 * error modal. Built with the same arguments as AssistantUrlBuilder, of which only the view model
 * is needed here.
 */
public final class AssistantLoginErrorHandler extends Lambda implements Function1 {
   public final GarroviaAssistantViewModel viewModel;

   public AssistantLoginErrorHandler(UserProfileModel user, GarroviaAssistantViewModel viewModel, String baseUrl, String phoneNumber) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      Throwable error = (Throwable)value;
      Log.e(GarroviaAssistantViewModel.class.getSimpleName(), "Assistant login failed: " + error.getMessage());
      this.viewModel.mutableMessage.setValue("");
      return Unit.INSTANCE;
   }
}
