/*
 * Supplies GetUserApiLoginUseCase, the type AppModules binds to this definition, wiring in a
 * RequestFactory and a StorageSource from the requesting scope.
 */
package app.di;

import repository.RequestFactory;
import scheduling.StorageSource;
import usecase.GetUserApiLoginUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UpdateUserInfoUseCaseDefinition extends Lambda<GetUserApiLoginUseCase> implements Function2<Scope, DefinitionParameters, GetUserApiLoginUseCase> {
  public static final UpdateUserInfoUseCaseDefinition INSTANCE = new UpdateUserInfoUseCaseDefinition();

	@Override
	  public final GetUserApiLoginUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
	    // Both dependencies are looked up on every call, RequestFactory first. A scope without
	    // either one makes get throw, so no use case is produced.
	    return new GetUserApiLoginUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(RequestFactory.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
	  }

	  public UpdateUserInfoUseCaseDefinition() {
	    super(2);
	  }}
