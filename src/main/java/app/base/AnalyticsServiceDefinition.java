package app.base;

import router.RouterNavigator;

import zc.Intrinsics;

/**
 * Factory for the RouterNavigator single. It uses neither the scope nor the parameters and builds
 * a new navigator each time it is invoked.
 */
public final class AnalyticsServiceDefinition extends zc.k_2 implements yc.p_2 {
    public static final AnalyticsServiceDefinition INSTANCE = new AnalyticsServiceDefinition();

    @Override
    public final Object g(Object p1, Object p2) {
        me.b_2 single = (me.b_2) p1;
        ke.a_2 parameters = (ke.a_2) p2;
        Intrinsics.f(single, "$this$single");
        Intrinsics.f(parameters, "it");
        return new RouterNavigator();
    }

    public AnalyticsServiceDefinition() {
        super(2);
    }
}
