/*
 * Starts dependency injection for the whole process when the application is created. onCreate
 * first notifies ClickTracker, then creates a KoinApplication, registers it as the global one and
 * applies KoinStartAction, which sets logging and the Android context and loads the subclass
 * modules plus AppModule; eager instances are created last. The whole sequence sits in one try
 * block whose catch rethrows whatever escapes unchanged, so a failed start ends onCreate.
 */
package app.base;

import android.app.Application;
import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

import tracking.ClickTracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.koin.core.error.KoinAppAlreadyStartedException;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseApplication extends Application {
    @Override
    public void onCreate() {
        try {
            // The tracker hook runs before the platform's own onCreate.
            ClickTracker.onApplicationCreate(this);
            super.onCreate();

            final class KoinStartAction extends Lambda implements Function1 {

                @Override
                public final Object invoke(Object p1) {
                    KoinApplication koinApplication = (KoinApplication) p1;
                    Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                    Level level = Level.INFO;
                    KoinExtKt.androidLogger(koinApplication, level);
                    BaseApplication androidContext = BaseApplication.this;
                    KoinExtKt.androidContext(koinApplication, androidContext);
                    Koin koin = koinApplication.getKoin();
                    // Subclass modules come first and AppModule is appended last; getModules is
                    // read once per start.
                    List<Module> modules = CollectionsKt.plus(androidContext.getModules(), AppModule.appModule);
                    // Timing and counting run only when the logger accepts INFO; otherwise the
                    // modules load with no extra work.
                    if (KoinApplication.Companion.getLogger().isAt(level)) {
                        long startTime = System.nanoTime();
                        koinApplication.modules(modules);
                        // Nanoseconds to milliseconds: 2,500,000 ns gives 2.5 ms.
                        double duration = (System.nanoTime() - startTime) / 1E06;

                        // The total adds root-scope beans to the definitions of each scope set: 4
                        // root beans plus scope sets holding 3 and 1 definitions log total 8
                        // registered definitions.
                        int instances = koin.getRootScope().getBeanRegistry().size();
                        Iterable<ScopeDefinition> definitions = koin.getScopeRegistry().getScopeSets();
                        Intrinsics.checkNotNullExpressionValue(definitions, "definitions.values");
                        // Initial capacity is the size of definitions when it is a collection,
                        // otherwise 10.
                        ArrayList counts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(definitions, 10));
                        Iterator iterator = definitions.iterator();
                        while (iterator.hasNext()) {
                            counts.add(((ScopeDefinition) iterator.next()).getDefinitions().size());
                        }
                        int acc = 0;
                        for (Number number : (ArrayList<Number>) counts) {
                            acc += number.intValue();
                        }
                        KoinApplication.Companion.getLogger().info("total " + (instances + acc) + " registered definitions");
                        KoinApplication.Companion.getLogger().info("load modules in " + duration + " ms");
                    } else {
                        koinApplication.modules(modules);
                    }

                    return Unit.INSTANCE;
                }

                KoinStartAction() {
                    super(1);
                }
            }

            KoinStartAction startAction = new KoinStartAction();
            // create() puts the root scope into the scope map before any module loads.
            KoinApplication koinApplication = KoinApplication.Companion.create();
            Koin koin = koinApplication.getKoin();

            // The first start is kept in GlobalContext. A second start in the same process throws
            // instead of replacing it.
            if (GlobalContext.getOrNull() == null) {
                GlobalContext.start(koinApplication);
                startAction.invoke(koinApplication);

                // Both branches create the eager instances; the DEBUG branch also logs how long
                // that took.
                if (KoinApplication.Companion.getLogger().isAt(Level.DEBUG)) {
                    long startTime = System.nanoTime();
                    koinApplication.createEagerInstances();
                    double duration = (System.nanoTime() - startTime) / 1E06;
                    KoinApplication.Companion.getLogger().debug("instances started in " + duration + " ms");
                } else {
                    koin.createEagerInstances$koin_core();
                }
            } else {
                KoinAppAlreadyStartedException throwable = new KoinAppAlreadyStartedException("A Koin Application has already been started");

                throw throwable;
            }
        } catch (Throwable thrown) {
            // The caught throwable, including KoinAppAlreadyStartedException, leaves unchanged;
            // this throw is never reached, since rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    /**
     * Subclasses supply their own modules, which load together with AppModule during start.
     */
    public abstract List<Module> getModules();

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
