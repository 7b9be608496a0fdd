/*
 * Koin factory body giving a new SavePreferenceUseCase per resolution. It is wired from a
 * PersistenceRepository and a StorageSource in the resolving scope, through one shared INSTANCE.
 */
package app.di;

import persistence.PersistenceRepository;
import scheduling.StorageSource;
import usecase.SavePreferenceUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory body of SavePreferenceUseCase: the PersistenceRepository and the StorageSource come from the scope.
 */
public final class SavePreferenceUseCaseDefinition extends Lambda<SavePreferenceUseCase> implements Function2<Scope, DefinitionParameters, SavePreferenceUseCase> {
  public static final SavePreferenceUseCaseDefinition INSTANCE = new SavePreferenceUseCaseDefinition();

  @Override
  public final SavePreferenceUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // PersistenceRepository is resolved before StorageSource, as the constructor expects, both
    // without qualifier. If either has no definition, Koin's resolution fails.
    return new SavePreferenceUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(PersistenceRepository.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public SavePreferenceUseCaseDefinition() {
    // The 2 matches the scope and parameters arguments of invoke.
    super(2);
  }
}
