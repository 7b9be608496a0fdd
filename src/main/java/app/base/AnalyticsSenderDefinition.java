/*
 * Koin definition for the StorageSource bean: ModuleDefinition registers the shared INSTANCE as a
 * single, and Koin calls invoke with the resolving scope and the definition parameters, which are
 * only null-checked, to build a new StorageSourceImpl.
 */
package app.base;

import storageimpl.StorageSourceImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AnalyticsSenderDefinition extends Lambda implements Function2 {
    public static final AnalyticsSenderDefinition INSTANCE = new AnalyticsSenderDefinition();

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope single = (Scope) o;
        DefinitionParameters parameters = (DefinitionParameters) o1;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new StorageSourceImpl();
    }

    public AnalyticsSenderDefinition() {
        super(2);
    }
}
