/*
 * Creates an ErrorViewModel that has no constructor arguments, so neither the scope nor the
 * parameters are consulted.
 */
package app.di;

import errormodel.ErrorViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SimpleViewModelDefinition extends Lambda<ErrorViewModel> implements Function2<Scope, DefinitionParameters, ErrorViewModel> {
  public static final SimpleViewModelDefinition INSTANCE = new SimpleViewModelDefinition();

	@Override
  public final ErrorViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
    // A new view model is returned on each call; nothing is cached here.
    return new ErrorViewModel();
  }

  public SimpleViewModelDefinition() {
    super(2);
  }
}
