/*
 * Koin factory body that builds a TrackAnalyticsUseCase from the AnalyticsTracker and the
 * StorageSource resolved in the calling scope.
 */
package app.di;

import signing.AnalyticsTracker;
import scheduling.StorageSource;
import usecase.TrackAnalyticsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory body of TrackAnalyticsUseCase: the AnalyticsTracker and the StorageSource come from the scope.
 */
public final class TrackAnalyticsUseCaseDefinition extends Lambda<TrackAnalyticsUseCase> implements Function2<Scope, DefinitionParameters, TrackAnalyticsUseCase> {
  /**
   * The object holds no state, so one shared instance can serve every resolution.
   */
  public static final TrackAnalyticsUseCaseDefinition INSTANCE = new TrackAnalyticsUseCaseDefinition();

  @Override
  public final TrackAnalyticsUseCase invoke(final Scope $this$factory, final DefinitionParameters it) {
    // Both dependencies are looked up by Kotlin class with no qualifier and no parameters. The
    // definition parameters are ignored, and a missing definition makes Scope.get throw.
    return new TrackAnalyticsUseCase($this$factory.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), $this$factory.get(Reflection.getOrCreateKotlinClass(StorageSource.class), null, null));
  }

  public TrackAnalyticsUseCaseDefinition() {
    // Arity 2 matches the scope and parameters arguments of Function2.
    super(2);
  }
}
