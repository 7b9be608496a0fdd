package app.base;

import java.util.ArrayList;

import oc.Unit;

import storage.StorageSource;

import router.RouterNavigator;

import zc.Intrinsics;
import zc.Reflection;

/**
 * Declares the RouterNavigator and StorageSource definitions of appModule. Both get f = 1 and copy
 * the module's c flag.
 */
public final class ModuleDefinition extends zc.k_2 implements yc.l_2 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    @Override
    public final Object i(Object p1) {
        je.a_2 module = (je.a_2) p1;
        Intrinsics.f(module, "$this$module");

        fe.a_2 beanDefinitionBuilder = new fe.a_2<>(Reflection.a(RouterNavigator.class));
        yc.p_2 callback = AnalyticsServiceDefinition.INSTANCE;
        beanDefinitionBuilder.b(callback);
        boolean explicit = true;
        beanDefinitionBuilder.f = explicit ? 1 : 0;
        boolean eager = module.c;
        fe.b_2 options = beanDefinitionBuilder.d;
        options.a = eager;
        boolean override = module.d;
        options.b = override;
        ArrayList definitions = module.a;
        definitions.add(beanDefinitionBuilder);

        fe.a_2 definitionBuilder = new fe.a_2<>(Reflection.a(StorageSource.class));
        yc.p_2 callback1 = AnalyticsSenderDefinition.INSTANCE;
        definitionBuilder.b(callback1);
        definitionBuilder.f = explicit ? 1 : 0;

        fe.b_2 beanOptions = definitionBuilder.d;
        beanOptions.a = eager;

        // explicit is reused here and ends up equal to override. Both definitions therefore copy
        // module.d, just as the first does directly.
        if (!override) {
            explicit = false;
        }
        beanOptions.b = explicit;
        definitions.add(definitionBuilder);

        return Unit.a;
    }

    public ModuleDefinition() {
        super(1);
    }
}
