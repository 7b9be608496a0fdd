/*
 * Constructs the CheckBiometricUseCase that AppModules registers as a factory, pulling a
 * LocalSource and a StorageSource from the calling scope; the definition parameters go unused.
 */
package app.di;

import biometric.LocalSource;
import scheduling.StorageSource;
import usecase.CheckBiometricUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CheckBiometricUseCaseDefinition extends Lambda<CheckBiometricUseCase> implements Function2<Scope, DefinitionParameters, CheckBiometricUseCase> {
  public static final CheckBiometricUseCaseDefinition INSTANCE = new CheckBiometricUseCaseDefinition();

	@Override
  public final CheckBiometricUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // Argument order is LocalSource first, then StorageSource. If either type has no definition
    // reachable from the scope, Koin's get throws and no use case is built.
    return new CheckBiometricUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(LocalSource.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public CheckBiometricUseCaseDefinition() {
    super(2);
  }
}
