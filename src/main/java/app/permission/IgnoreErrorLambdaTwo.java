package app.permission;

import functions.Callback;
import runtime.KotlinLambda;
import lang.Unit;

public final class IgnoreErrorLambdaTwo extends KotlinLambda implements Callback {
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
