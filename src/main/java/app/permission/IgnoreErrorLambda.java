package app.permission;

import functions.Callback;
import runtime.KotlinLambda;
import lang.Unit;

public final class IgnoreErrorLambda extends KotlinLambda implements Callback {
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
