package app.base;

import storageimpl.StorageSourceImpl;

import zc.Intrinsics;

/**
 * Factory for the StorageSource single. It builds a StorageSourceImpl, using neither the scope nor
 * the parameters.
 */
public final class AnalyticsSenderDefinition extends zc.k_2 implements yc.p_2 {
    public static final AnalyticsSenderDefinition INSTANCE = new AnalyticsSenderDefinition();

    @Override
    public final Object g(Object o, Object o1) {
        me.b_2 single = (me.b_2) o;
        ke.a_2 parameters = (ke.a_2) o1;
        Intrinsics.f(single, "$this$single");
        Intrinsics.f(parameters, "it");
        return new StorageSourceImpl();
    }

    public AnalyticsSenderDefinition() {
        super(2);
    }
}
