/*
 * Supplies GetUserProfileInfoUseCase for its factory entry in AppModules, built from a
 * RequestFactory in the requesting scope.
 */
package app.di;

import repository.RequestFactory;
import usecase.GetUserProfileInfoUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GetUserProfileInfoUseCaseDefinition extends Lambda<GetUserProfileInfoUseCase> implements Function2<Scope, DefinitionParameters, GetUserProfileInfoUseCase> {
  public static final GetUserProfileInfoUseCaseDefinition INSTANCE = new GetUserProfileInfoUseCaseDefinition();

	@Override
  public final GetUserProfileInfoUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // Unlike the sibling user use cases here, this one needs no StorageSource; only the
    // RequestFactory lookup must succeed for construction to proceed.
    return new GetUserProfileInfoUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(RequestFactory.class), null, null));
  }

  public GetUserProfileInfoUseCaseDefinition() {
    super(2);
  }
}
