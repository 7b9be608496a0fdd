/*
 * Koin factory body for SaveInteractionUseCase. It produces a new instance per resolution, wired
 * with a RequestFactory and a StorageSource from the resolving scope, with the shared INSTANCE as
 * lambda.
 */
package app.di;

import repository.RequestFactory;
import scheduling.StorageSource;
import usecase.SaveInteractionUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory body of SaveInteractionUseCase: the RequestFactory and the StorageSource come from the scope.
 */
public final class SaveInteractionUseCaseDefinition extends Lambda<SaveInteractionUseCase> implements Function2<Scope, DefinitionParameters, SaveInteractionUseCase> {
  public static final SaveInteractionUseCaseDefinition INSTANCE = new SaveInteractionUseCaseDefinition();

  @Override
  public final SaveInteractionUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // RequestFactory is resolved first, then StorageSource, matching the constructor. Neither
    // lookup uses a qualifier, and a missing definition fails the resolution.
    return new SaveInteractionUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(RequestFactory.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public SaveInteractionUseCaseDefinition() {
    // 2 is the Lambda arity for invoke's two arguments.
    super(2);
  }
}
