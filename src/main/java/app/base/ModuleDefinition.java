/*
 * Declares the app module's two beans, RouterNavigator and StorageSource, each a single built by
 * its definition lambda. invoke runs with the module as receiver, copies the module's
 * created-at-start and override flags into each bean's options, and appends the beans to the
 * module's definition list in that order.
 */
package app.base;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import kotlin.Unit;

import scheduling.StorageSource;

import router.RouterNavigator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    @Override
    public final Object invoke(Object p1) {
        Module module = (Module) p1;
        Intrinsics.checkNotNullParameter(module, "$this$module");

        BeanDefinition beanDefinitionBuilder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RouterNavigator.class));
        beanDefinitionBuilder.setDefinition(AnalyticsServiceDefinition.INSTANCE);
        boolean explicit = true;
        // explicit is true here, so the kind is always Single.
        beanDefinitionBuilder.kind = explicit ? Kind.Single : Kind.Factory;
        boolean eager = module.isCreatedAtStart$koin_core();
        Options options = beanDefinitionBuilder.getOptions();
        // With AppModule's module(false, false, ...) both beans are created on first use rather
        // than at start.
        options.setCreatedAtStart(eager);
        boolean override = module.getOverride$koin_core();
        options.setOverride(override);
        ArrayList definitions = module.getDefinitions$koin_core();
        definitions.add(beanDefinitionBuilder);

        BeanDefinition definitionBuilder = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(StorageSource.class));
        definitionBuilder.setDefinition(AnalyticsSenderDefinition.INSTANCE);
        definitionBuilder.kind = explicit ? Kind.Single : Kind.Factory;

        Options beanOptions = definitionBuilder.getOptions();
        beanOptions.setCreatedAtStart(eager);

        // explicit is reused: after this step it equals override, so the second bean gets the
        // module's override flag just like the first.
        if (!override) {
            explicit = false;
        }
        beanOptions.setOverride(explicit);
        definitions.add(definitionBuilder);

        return Unit.INSTANCE;
    }

    public ModuleDefinition() {
        super(1);
    }
}
