package app.permission;

import androidx.lifecycle.o_2;
import injection.ViewModelResolver;
import functions.Function0;
import runtime.KClass;
import runtime.KotlinLambda;
import runtime.Reflection;

public final class ViewModelProviderLambda extends KotlinLambda implements Function0 {
  public ViewModelProviderLambda(o_2 owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // Resolves a LoginViewModel for the stored owner on each call.
    KClass modelClass = Reflection.getOrCreateKotlinClass(LoginViewModel.class);
    return ViewModelResolver.resolve(this.owner, modelClass, null);
  }

  public final o_2 owner;
}
