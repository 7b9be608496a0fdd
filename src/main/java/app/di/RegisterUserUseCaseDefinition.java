/*
 * Koin factory body creating a fresh RegisterUserUseCase each time it is resolved. Its
 * RequestFactory and StorageSource are looked up in the resolving scope, and one shared INSTANCE
 * serves as the lambda.
 */
package app.di;

import repository.RequestFactory;
import scheduling.StorageSource;
import usecase.RegisterUserUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory body of RegisterUserUseCase: the RequestFactory and the StorageSource come from the scope.
 */
public final class RegisterUserUseCaseDefinition extends Lambda<RegisterUserUseCase> implements Function2<Scope, DefinitionParameters, RegisterUserUseCase> {
  public static final RegisterUserUseCaseDefinition INSTANCE = new RegisterUserUseCaseDefinition();

  @Override
  public final RegisterUserUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // The two lookups run in constructor order with no qualifier. A missing definition for either
    // type makes Koin fail the resolution.
    return new RegisterUserUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(RequestFactory.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public RegisterUserUseCaseDefinition() {
    // Lambda arity 2, matching invoke's scope and parameters.
    super(2);
  }
}
