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
 * Factory body of SavePreferenceUseCase (the definition AppModules names SettingResultCallback): the PersistenceRepository and the StorageSource come from the scope.
 */
public final class SettingResultCallback extends Lambda<SavePreferenceUseCase> implements Function2<Scope, DefinitionParameters, SavePreferenceUseCase> {
  public static final SettingResultCallback INSTANCE = new SettingResultCallback();

  @Override
  public final SavePreferenceUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    return new SavePreferenceUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(PersistenceRepository.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public SettingResultCallback() {
    super(2);
  }
}
