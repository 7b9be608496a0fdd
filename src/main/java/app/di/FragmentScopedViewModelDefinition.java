/*
 * Creates an AssistantViewModel that takes no constructor arguments, so nothing is resolved from
 * the scope.
 */
package app.di;

import androidx.fragment.app.Fragment;
import assistant.AssistantViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FragmentScopedViewModelDefinition extends Lambda<AssistantViewModel> implements Function2<Scope, DefinitionParameters, AssistantViewModel> {
  public static final FragmentScopedViewModelDefinition INSTANCE = new FragmentScopedViewModelDefinition();

	@Override
  public final AssistantViewModel invoke(final Scope $this$viewModel, final DefinitionParameters it) {
    // Reads the first definition parameter as a Fragment, so callers must pass one; a non-Fragment
    // value fails here with ClassCastException.
    Fragment fragment = (Fragment)it.component1();
    return new AssistantViewModel();
  }

  public FragmentScopedViewModelDefinition() {
    super(2);
  }
}
