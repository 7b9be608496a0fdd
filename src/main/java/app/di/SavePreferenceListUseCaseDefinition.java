/*
 * Koin factory body that creates a new SavePreferenceListUseCase for each resolution. Its
 * PersistenceRepository and StorageSource come from the resolving scope, and the single shared
 * INSTANCE acts as the definition lambda.
 */
package app.di;

import persistence.PersistenceRepository;
import scheduling.StorageSource;
import usecase.SavePreferenceListUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory body of SavePreferenceListUseCase: the PersistenceRepository and the StorageSource come from the scope.
 */
public final class SavePreferenceListUseCaseDefinition extends Lambda<SavePreferenceListUseCase> implements Function2<Scope, DefinitionParameters, SavePreferenceListUseCase> {
  public static final SavePreferenceListUseCaseDefinition INSTANCE = new SavePreferenceListUseCaseDefinition();

  @Override
  public final SavePreferenceListUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // The lookups follow constructor order with no qualifier or parameters. Koin fails the
    // resolution if either dependency type lacks a definition.
    return new SavePreferenceListUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(PersistenceRepository.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public SavePreferenceListUseCaseDefinition() {
    // Arity 2 for the Lambda base: scope and parameters.
    super(2);
  }
}
