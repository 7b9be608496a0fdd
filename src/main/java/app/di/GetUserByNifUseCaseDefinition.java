/*
 * Supplies GetUserByNifUseCase instances for its factory entry in AppModules, wiring in a
 * RequestFactory and a StorageSource from the requesting scope.
 */
package app.di;

import repository.RequestFactory;
import scheduling.StorageSource;
import usecase.GetUserByNifUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GetUserByNifUseCaseDefinition extends Lambda<GetUserByNifUseCase> implements Function2<Scope, DefinitionParameters, GetUserByNifUseCase> {
  public static final GetUserByNifUseCaseDefinition INSTANCE = new GetUserByNifUseCaseDefinition();

	@Override
  public final GetUserByNifUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // The constructor takes RequestFactory before StorageSource; each is fetched at call time, so
    // a missing definition for either surfaces here as a Koin resolution failure.
    return new GetUserByNifUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(RequestFactory.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public GetUserByNifUseCaseDefinition() {
    super(2);
  }}
