/*
 * Koin definition for the RouterNavigator bean: ModuleDefinition registers the shared INSTANCE as
 * a single, and Koin calls invoke with the resolving scope and the definition parameters, which
 * are only null-checked, to build a new RouterNavigator.
 */
package app.base;

import router.RouterNavigator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AnalyticsServiceDefinition extends Lambda implements Function2 {
    public static final AnalyticsServiceDefinition INSTANCE = new AnalyticsServiceDefinition();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope single = (Scope) p1;
        DefinitionParameters parameters = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new RouterNavigator();
    }

    public AnalyticsServiceDefinition() {
        super(2);
    }
}
