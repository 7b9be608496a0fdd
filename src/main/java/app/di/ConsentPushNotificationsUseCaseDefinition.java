/*
 * Builds the ConsentPushNotificationsUseCase registered as a factory in AppModules, giving it a
 * RequestFactory and a StorageSource looked up in the requesting scope. No definition parameters
 * are consulted.
 */
package app.di;

import repository.RequestFactory;
import scheduling.StorageSource;
import usecase.ConsentPushNotificationsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ConsentPushNotificationsUseCaseDefinition extends Lambda<ConsentPushNotificationsUseCase> implements Function2<Scope, DefinitionParameters, ConsentPushNotificationsUseCase> {
  public static final ConsentPushNotificationsUseCaseDefinition INSTANCE = new ConsentPushNotificationsUseCaseDefinition();

	@Override
  public final ConsentPushNotificationsUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // Both dependencies are resolved freshly on each call. A scope lacking RequestFactory or
    // StorageSource makes get throw before the constructor runs, and the lookups happen in
    // argument order.
    return new ConsentPushNotificationsUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(RequestFactory.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public ConsentPushNotificationsUseCaseDefinition() {
    super(2);
  }
}
