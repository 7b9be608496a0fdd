package app.base;

import android.app.Application;
import android.content.Context;

import h6.n1_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oc.Unit;

import u3.t_2;

import zc.Intrinsics;
import zc.Reflection;

/**
 * Starts the dependency container once per process in onCreate. Subclass modules from getModules()
 * are loaded together with AppModule.appModule.
 */
public abstract class BaseApplication extends Application {
    @Override
    public void onCreate() {
        try {
            o2.a_2.h(this);
            super.onCreate();

            final class KoinStartAction extends zc.k_2 implements yc.l_2 {

                @Override
                public final Object i(Object p1) {
                    de.d koinApplication = (de.d) p1;
                    Intrinsics.f(koinApplication, "$this$startKoin");
                    ie.b_2 level = ie.b_2.INFO;
                    // The logger set here decides which timed or untimed branch runs below and
                    // again after startup in onCreate.
                    de.d.b = new be.a_2(level);
                    BaseApplication androidContext = BaseApplication.this;
                    Intrinsics.g(androidContext, "androidContext");
                    if (de.d.b.c(level)) {
                        de.d.b.b("[init] declare Android Context");
                    }
                    de.a_2 koin = koinApplication.a;
                    n1_2 rootRegistry = koin.b.a;
                    ae.a_2 contextFactory = new ae.a_2(androidContext);
                    // The same application object is registered both as Context and as
                    // Application, so either type can be injected.
                    fe.a_2 contextDefinition = new fe.a_2<>(Reflection.a(Context.class));
                    contextDefinition.c = contextFactory;
                    contextDefinition.f = 1;
                    rootRegistry.a(contextDefinition);

                    me.b_2 rootScope = koin.b;
                    n1_2 scopeRegistry = rootScope.a;
                    ae.b_2 applicationFactory = new ae.b_2(androidContext);
                    fe.a_2 applicationDefinition = new fe.a_2<>(Reflection.a(Application.class));
                    applicationDefinition.c = applicationFactory;
                    applicationDefinition.f = 1;
                    scopeRegistry.a(applicationDefinition);

                    ArrayList modules = pc.l_2.n0(androidContext.getModules(), AppModule.appModule);
                    if (de.d.b.c(level)) {
                        de.c_2 loadModules = new de.c_2(koinApplication, modules);
                        long startTime = System.nanoTime();
                        loadModules.invoke();
                        // Nanoseconds divided by 1E06 give milliseconds. For example, 2,500,000 ns
                        // is logged as 2.5 ms.
                        double duration = (System.nanoTime() - startTime) / 1E06;

                        int instances = ((HashSet) rootScope.a.d_3).size();
                        Iterable definitions = ((ConcurrentHashMap) koin.a.d).values();
                        Intrinsics.b(definitions, "definitions.values");
                        ArrayList counts = new ArrayList<>(pc.h_2.d0(definitions));
                        Iterator iterator = definitions.iterator();
                        if (iterator.hasNext()) {
                            ((me.c_2) iterator.next()).getClass();
                            throw null;
                        }
                        int acc = 0;
                        for (Number number : (ArrayList<Number>) counts) {
                            acc += number.intValue();
                        }
                        // The total adds the root-scope instance count to the summed
                        // per-definition counts.
                        de.d.b.b("total " + (instances + acc) + " registered definitions");
                        de.d.b.b("load modules in " + duration + " ms");
                    } else {
                        koinApplication.a(modules);
                    }

                    return Unit.a;
                }

                KoinStartAction() {
                    super(1);
                }
            }

            KoinStartAction startAction = new KoinStartAction();
            de.d koinApplication = new de.d();

            de.a_2 koin = koinApplication.a;
            c3.h_2 instanceRegistry = koin.a;

            Map scopes = (ConcurrentHashMap) instanceRegistry.e;

            me.b_2 koinScope = koin.b;
            // The root scope is put into the scope map before any module loads.
            scopes.put(koinScope.b, koinScope);

            // The first start is kept in a2.c_2.o. A second start in the same process throws
            // instead of replacing it.
            if (a2.c_2.o == null) {
                a2.c_2.o = koinApplication;
                startAction.i(koinApplication);

                if (de.d.b.c(ie.b_2.DEBUG)) {
                    de.b_2 createInstances = new de.b_2(koinApplication);
                    long startTime = System.nanoTime();
                    createInstances.invoke();
                    double duration = (System.nanoTime() - startTime) / 1E06;
                    de.d.b.a("instances started in " + duration + " ms");
                } else {
                    koin.a();
                }
            } else {
                t_2 throwable = new t_2("A Koin Application has already been started", 2);

                throw throwable;
            }
        } catch (Throwable thrown) {
            // Every failure, checked exceptions included, propagates unchanged, so startup does
            // not continue.
            throw rethrow(thrown);
        }
    }

    public abstract List<je.a_2> getModules();

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is not checked at runtime, so the original throwable propagates. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
