/*
 * Builds the Koin module that registers the app's use cases as factory definitions, so each
 * request for one of them through a Koin scope gets a newly built instance. The static module
 * field is created when the class loads, by handing ModuleDefinitionBuilder to ModuleKt.module
 * with createdAtStart and override both false. ModuleKt.module runs that builder against the new
 * Module. The builder appends fourteen BeanDefinition entries to the module's definition list,
 * each pairing a use-case class with a Function2 that constructs it from the requesting scope.
 * Each entry copies the module's own createdAtStart and override flags, so those settings are
 * decided once, at module level.
 */
package app.di;

import java.util.ArrayList;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.dsl.ModuleKt;
import kotlin.Unit;
import usecase.CheckBiometricUseCase;
import usecase.ConsentPushNotificationsUseCase;
import usecase.GetPreferenceUseCase;
import usecase.GetUserByNifUseCase;
import usecase.GetUserProfileInfoUseCase;
import usecase.GetUserInfoUseCase;
import usecase.GetAccessTokenUseCase;
import usecase.RegisterUserUseCase;
import usecase.RegistableUseCase;
import usecase.SaveInteractionUseCase;
import usecase.SavePreferenceListUseCase;
import usecase.SavePreferenceUseCase;
import usecase.TrackAnalyticsUseCase;
import usecase.GetUserApiLoginUseCase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Holds the module as static state; callers read AppModules.module instead of creating instances
 * of this class.
 */
public final class AppModules {
  /**
   * Built once during class initialization: ModuleKt.module creates a Module with createdAtStart
   * false and override false, runs ModuleDefinitionBuilder.INSTANCE against it and returns it, so
   * the definition list is already complete when any caller first reads this field.
   */
  public static final Module module = ModuleKt.module(false, false, ModuleDefinitionBuilder.INSTANCE);

  /**
   * A Kotlin Function1 whose single argument is the Module being filled and whose result is Unit;
   * it only appends to that module and keeps no state of its own.
   */
  public static final class ModuleDefinitionBuilder extends Lambda implements Function1 {
    /**
     * The builder is stateless, so this one shared instance is all the module field needs.
     */
    public static final ModuleDefinitionBuilder INSTANCE = new ModuleDefinitionBuilder();

		@Override
      public final Object invoke(final Object $this$module) {
        ArrayList<BeanDefinition<?>> definitions;
        // One builder variable is reused for every entry, but each block assigns a fresh
        // BeanDefinition before touching it, so no setting carries over from the previous use
        // case.
        BeanDefinition builder;
        Options options;
        // every definition below is registered as a factory (kind 2)
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        // The two leading nulls are the qualifier and scope arguments; the KClass is the type Koin
        // matches when a scope calls get for SavePreferenceUseCase.
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SavePreferenceUseCase.class));
        // SavePreferenceUseCaseDefinition supplies the body that builds SavePreferenceUseCase.
        builder.setDefinition(SavePreferenceUseCaseDefinition.INSTANCE);
        // With the factory kind, Koin calls the definition again on every get instead of caching
        // one object. For example, LoginViewModel and VersionViewModel each request
        // SavePreferenceUseCase and receive separate instances.
        builder.kind = Kind.Factory;
        // The module was created with createdAtStart false, so this copies false and nothing is
        // built eagerly when Koin starts.
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        // Copies the module's override flag, false here. That flag decides whether this entry may
        // replace an earlier definition of the same type when modules are loaded together.
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        // Koin only knows the entry once it is in this list; if a block skipped its add, any later
        // get for that use case would fail when the dependency is resolved.
        definitions.add(builder);
        // Each block reads the list from the module again before adding, so entries land in the
        // same order as the blocks appear.
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GetPreferenceUseCase.class));
        builder.setDefinition(GetPreferenceUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SavePreferenceListUseCase.class));
        builder.setDefinition(SavePreferenceListUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GetUserInfoUseCase.class));
        // GetUserInfoUseCase is bound to HomeDataUseCaseDefinition, so that function supplies its
        // instances, even though its name does not match the use case.
        builder.setDefinition(HomeDataUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GetUserApiLoginUseCase.class));
        // GetUserApiLoginUseCase is bound to UpdateUserInfoUseCaseDefinition, which builds it from
        // a RequestFactory and a StorageSource resolved in the same scope.
        builder.setDefinition(UpdateUserInfoUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GetUserProfileInfoUseCase.class));
        builder.setDefinition(GetUserProfileInfoUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CheckBiometricUseCase.class));
        // This scope-resolved CheckBiometricUseCase is built over a LocalSource. The menu and
        // settings view-model definitions construct their own around a FragmentSource and never
        // request this entry.
        builder.setDefinition(CheckBiometricUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConsentPushNotificationsUseCase.class));
        builder.setDefinition(ConsentPushNotificationsUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GetUserByNifUseCase.class));
        builder.setDefinition(GetUserByNifUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        // RegistableUseCase and RegisterUserUseCase are registered as two separate types;
        // OnBoarding2ViewModelDefinition asks for the first, while the step-one and base
        // onboarding definitions ask for the second.
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RegistableUseCase.class));
        builder.setDefinition(RegistableUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RegisterUserUseCase.class));
        builder.setDefinition(RegisterUserUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        // GetAccessTokenUseCase is requested by both onboarding view models that also take an
        // access token, and each of them gets its own factory-built instance.
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GetAccessTokenUseCase.class));
        builder.setDefinition(GetAccessTokenUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        // Ten of the sixteen view-model definitions in this package request TrackAnalyticsUseCase,
        // and as a factory entry it yields a separate instance for each of them.
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TrackAnalyticsUseCase.class));
        // TrackAnalyticsUseCaseDefinition supplies the body that builds TrackAnalyticsUseCase.
        builder.setDefinition(TrackAnalyticsUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        builder.getOptions().setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        definitions = ((Module)$this$module).getDefinitions$koin_core();
        builder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaveInteractionUseCase.class));
        builder.setDefinition(SaveInteractionUseCaseDefinition.INSTANCE);
        builder.kind = Kind.Factory;
        builder.getOptions().setCreatedAtStart(((Module)$this$module).isCreatedAtStart$koin_core());
        // The last block keeps the options in a local before setting override; this has the same
        // effect as the chained calls in the blocks above.
        options = builder.getOptions();
        options.setOverride(((Module)$this$module).getOverride$koin_core());
        definitions.add(builder);
        // Returning Unit satisfies the Function1 contract; the populated Module itself is what
        // ModuleKt.module returns to the static field.
        return Unit.INSTANCE;
        }

        public ModuleDefinitionBuilder() {
          // Arity 1 matches the single Module argument that invoke receives.
          super(1);
        }}
}
