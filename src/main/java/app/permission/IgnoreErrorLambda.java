/*
 * Singleton one-argument Kotlin function that casts its argument to Throwable and returns Unit, so
 * any error passed to it is dropped.
 */
package app.permission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IgnoreErrorLambda extends Lambda implements Function1 {
  public static final IgnoreErrorLambda INSTANCE = new IgnoreErrorLambda();

  public IgnoreErrorLambda() {
    super(1);
  }

  @Override
  public final Object invoke(Object args) {
    Throwable error = (Throwable) args;
    return Unit.INSTANCE;
  }
}
