/*
 * Zero-argument function that resolves LoginViewModel through Koin's global context, scoped to the
 * LifecycleOwner given at construction.
 */
package app.permission;

import androidx.lifecycle.LifecycleOwner;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelResolutionKt;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelProviderLambda extends Lambda implements Function0 {
  public ViewModelProviderLambda(LifecycleOwner owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    KClass modelClass = Reflection.getOrCreateKotlinClass(LoginViewModel.class);
    // GlobalContext.get() requires Koin to have been started before this runs.
    return ViewModelResolutionKt.getViewModel(GlobalContext.get().getKoin(), new ViewModelParameters(modelClass, this.owner, null, null, null));
  }

  public final LifecycleOwner owner;
}
