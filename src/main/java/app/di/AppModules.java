package app.di;

import java.util.ArrayList;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Options;
import util.ResultChecks;
import kotlin.Unit;
import usecase.CheckBiometricUseCase;
import usecase.ConsentPushNotificationsUseCase;
import usecase.GetPreferenceUseCase;
import usecase.GetUserByNifUseCase;
import usecase.GetUserProfileInfoUseCase;
import usecase.HomeDataUseCase;
import usecase.LoadCompanyDataUseCase;
import usecase.RegisterUserUseCase;
import usecase.RegistableUseCase;
import usecase.SaveInteractionUseCase;
import usecase.SavePreferenceListUseCase;
import usecase.SavePreferenceUseCase;
import usecase.TrackAnalyticsUseCase;
import usecase.UpdateUserInfoUseCase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Holds the module that registers the app's use cases. The view model definitions in this package
 * resolve their dependencies from it.
 */
public final class AppModules {
  /**
   * Built once, when AppModules is first loaded, by running ModuleDefinitionBuilder against the
   * module.
   */
  public static final Module appModule = ResultChecks.module(ModuleDefinitionBuilder.INSTANCE);

  /**
   * Raw Function1, so the receiver arrives as Object and every access casts it back to Module.
   */
  public static final class ModuleDefinitionBuilder extends Lambda implements Function1 {
    public static final ModuleDefinitionBuilder INSTANCE = new ModuleDefinitionBuilder();

		@Override
      public final Object invoke(final Object $this$module) {
        ArrayList<BeanDefinition<?>> definitions;
        BeanDefinition builder;
        Options options;
        // every definition below is registered as a factory (kind 2)
        definitions = ((Module)$this$module).definitions;
        // Each entry is keyed by the class it is created under. Lookups by a different type do not
        // find it.
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class));
        // SettingResultCallback supplies the body that builds SavePreferenceUseCase.
        builder.setDefinition(SettingResultCallback.INSTANCE);
        builder.kind = 2;
        // Each entry copies the module's createdAtStart and override flags. A change to the module
        // flags therefore reaches every definition.
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        // Every block reads the module's definitions list again before adding, so all entries land
        // in the same list.
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(GetPreferenceUseCase.class));
        builder.setDefinition(GetPreferenceUseCaseDefinition.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(SavePreferenceListUseCase.class));
        builder.setDefinition(SavePreferenceListUseCaseDefinition.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(HomeDataUseCase.class));
        builder.setDefinition(HomeDataUseCaseDefinition.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(UpdateUserInfoUseCase.class));
        builder.setDefinition(UpdateUserInfoUseCaseDefinition.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(GetUserProfileInfoUseCase.class));
        builder.setDefinition(GetUserProfileInfoUseCaseDefinition.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(CheckBiometricUseCase.class));
        builder.setDefinition(CheckBiometricUseCaseDefinition.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(ConsentPushNotificationsUseCase.class));
        builder.setDefinition(ConsentPushNotificationsUseCaseDefinition.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(GetUserByNifUseCase.class));
        builder.setDefinition(GetUserByNifUseCaseDefinition.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        // RegistableUseCase and RegisterUserUseCase are separate entries. The onboarding2 and
        // step1 view models each depend on a different one.
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(RegistableUseCase.class));
        builder.setDefinition(RegistableUseCaseDefinition.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(RegisterUserUseCase.class));
        builder.setDefinition(RegisterUserUseCaseDefinition.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(LoadCompanyDataUseCase.class));
        builder.setDefinition(LoadCompanyDataUseCaseDefinition.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class));
        // ProfileHandlerBase supplies the body that builds TrackAnalyticsUseCase.
        builder.setDefinition(ProfileHandlerBase.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        builder.options.override = ((Module)$this$module).override;
        definitions.add(builder);
        definitions = ((Module)$this$module).definitions;
        builder = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(SaveInteractionUseCase.class));
        builder.setDefinition(SaveInteractionUseCaseDefinition.INSTANCE);
        builder.kind = 2;
        builder.options.isCreatedAtStart = ((Module)$this$module).isCreatedAtStart;
        // Goes through a local options reference, but the override value ends up equal to the
        // module's flag, as in the other entries.
        options = builder.options;
        options.override=((Module)$this$module).override ? true : false;
        definitions.add(builder);
        // The module block must return Unit to satisfy the Kotlin lambda contract.
        return Unit.INSTANCE;
        }

        public ModuleDefinitionBuilder() {
          // Arity 1: the lambda receives only the Module.
          super(1);
        }}
}
