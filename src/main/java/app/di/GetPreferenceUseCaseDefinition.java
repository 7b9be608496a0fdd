/*
 * Koin factory body for GetPreferenceUseCase. The shared INSTANCE is passed as the definition
 * lambda, and each invocation wires a fresh use case from the scope.
 */
package app.di;

import persistence.PersistenceRepository;
import scheduling.StorageSource;
import usecase.GetPreferenceUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory body of GetPreferenceUseCase: the PersistenceRepository and the StorageSource come from the scope.
 */
public final class GetPreferenceUseCaseDefinition extends Lambda<GetPreferenceUseCase> implements Function2<Scope, DefinitionParameters, GetPreferenceUseCase> {
  public static final GetPreferenceUseCaseDefinition INSTANCE = new GetPreferenceUseCaseDefinition();

  @Override
  public final GetPreferenceUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // PersistenceRepository is resolved first and StorageSource second, matching the constructor's
    // order. Both are looked up without qualifier, and Koin fails the resolution if either has no
    // definition.
    return new GetPreferenceUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(PersistenceRepository.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public GetPreferenceUseCaseDefinition() {
    // 2 is the Lambda arity: scope and parameters.
    super(2);
  }
}
