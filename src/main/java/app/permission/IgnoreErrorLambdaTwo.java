/*
 * Singleton error handler with the same body as IgnoreErrorLambda: it takes a Throwable, does
 * nothing with it and returns Unit.
 */
package app.permission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IgnoreErrorLambdaTwo extends Lambda implements Function1 {
  public static final IgnoreErrorLambdaTwo INSTANCE = new IgnoreErrorLambdaTwo();

  public IgnoreErrorLambdaTwo() {
    super(1);
  }

  @Override
  public final Object invoke(Object args) {
    Throwable error = (Throwable) args;
    return Unit.INSTANCE;
  }
}
