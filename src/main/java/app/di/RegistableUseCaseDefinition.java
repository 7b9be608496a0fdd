/*
 * Koin factory body that builds a new RegistableUseCase on each resolution. It uses a
 * RequestFactory and a StorageSource taken from the resolving scope, and the shared INSTANCE acts
 * as the lambda.
 */
package app.di;

import repository.RequestFactory;
import scheduling.StorageSource;
import usecase.RegistableUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory body of RegistableUseCase: the RequestFactory and the StorageSource come from the scope.
 */
public final class RegistableUseCaseDefinition extends Lambda<RegistableUseCase> implements Function2<Scope, DefinitionParameters, RegistableUseCase> {
  public static final RegistableUseCaseDefinition INSTANCE = new RegistableUseCaseDefinition();

  @Override
  public final RegistableUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // The dependencies are fetched in constructor order without qualifiers. If either has no
    // definition, the whole resolution fails.
    return new RegistableUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(RequestFactory.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public RegistableUseCaseDefinition() {
    // Arity 2 matches invoke's scope and parameters arguments.
    super(2);
  }
}
