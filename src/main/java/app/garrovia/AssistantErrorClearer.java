/*
 * Error callback for the profile read in loadAssistant: it ignores the Throwable and publishes an
 * empty string on mutableMessage, the same value sent when no policy token matches.
 */
package app.garrovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssistantErrorClearer extends Lambda implements Function1 {
   public final GarroviaAssistantViewModel viewModel;

   public AssistantErrorClearer(GarroviaAssistantViewModel viewModel) {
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
