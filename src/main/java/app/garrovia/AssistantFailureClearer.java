/*
 * Error callback for the policy read in loadAssistant: it drops the Throwable and publishes an
 * empty string on mutableMessage, so the profile read and the login never start.
 */
package app.garrovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssistantFailureClearer extends Lambda implements Function1 {
   public final GarroviaAssistantViewModel viewModel;

   public AssistantFailureClearer(GarroviaAssistantViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      Throwable error = (Throwable)value;
      this.viewModel.mutableMessage.setValue("");
      return Unit.INSTANCE;
   }
}
