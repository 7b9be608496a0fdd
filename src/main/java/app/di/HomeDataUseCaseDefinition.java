/*
 * Koin factory body giving a new GetUserInfoUseCase per request, built from a RequestFactory taken
 * from the resolving scope.
 */
package app.di;

import repository.RequestFactory;
import usecase.GetUserInfoUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory body of GetUserInfoUseCase, the home screen's user data: the RequestFactory comes from
 * the scope.
 */
public final class HomeDataUseCaseDefinition extends Lambda<GetUserInfoUseCase> implements Function2<Scope, DefinitionParameters, GetUserInfoUseCase> {
  public static final HomeDataUseCaseDefinition INSTANCE = new HomeDataUseCaseDefinition();

  @Override
  public final GetUserInfoUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // Only one dependency is looked up, with no qualifier. A missing RequestFactory definition
    // makes Koin's resolution fail here.
    return new GetUserInfoUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(RequestFactory.class), null, null));
  }

  public HomeDataUseCaseDefinition() {
    // Arity 2 for the Lambda base, matching invoke's scope and parameters.
    super(2);
  }
}
