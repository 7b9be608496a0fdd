package app.di;

import repository.RequestFactory;
import scheduling.StorageSource;
import usecase.LoadDataUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory body of LoadDataUseCase (the client-credentials token): the RequestFactory and the StorageSource come from the scope.
 */
public final class LoadCompanyDataUseCaseDefinition extends Lambda<LoadDataUseCase> implements Function2<Scope, DefinitionParameters, LoadDataUseCase> {
  public static final LoadCompanyDataUseCaseDefinition INSTANCE = new LoadCompanyDataUseCaseDefinition();

  @Override
  public final LoadDataUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    return new LoadDataUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(RequestFactory.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public LoadCompanyDataUseCaseDefinition() {
    super(2);
  }
}
