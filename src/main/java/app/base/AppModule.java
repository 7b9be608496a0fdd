/*
 * Holds the app-wide Koin module whose declarations come from ModuleDefinition.
 */
package app.base;

public final class AppModule {
    public static final org.koin.core.module.Module appModule = org.koin.dsl.ModuleKt.module(false, false, ModuleDefinition.INSTANCE);
}
