/*
 * Koin factory body that builds a GetAccessTokenUseCase from two dependencies looked up in the
 * resolving scope. The single INSTANCE serves as the definition lambda.
 */
package app.di;

import repository.RequestFactory;
import scheduling.StorageSource;
import usecase.GetAccessTokenUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory body of GetAccessTokenUseCase (the client-credentials token): the RequestFactory and the StorageSource come from the scope.
 */
public final class GetAccessTokenUseCaseDefinition extends Lambda<GetAccessTokenUseCase> implements Function2<Scope, DefinitionParameters, GetAccessTokenUseCase> {
  public static final GetAccessTokenUseCaseDefinition INSTANCE = new GetAccessTokenUseCaseDefinition();

  @Override
  public final GetAccessTokenUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // Each call builds a new use case, resolving RequestFactory then StorageSource with no
    // qualifier or parameters, in the constructor's argument order.
    return new GetAccessTokenUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(RequestFactory.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public GetAccessTokenUseCaseDefinition() {
    // Arity 2 matches invoke's two arguments, the scope and the definition parameters.
    super(2);
  }
}
