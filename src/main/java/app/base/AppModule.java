package app.base;

public final class AppModule {
    /**
     * Built once at class load from ModuleDefinition. BaseApplication loads it together with
     * getModules().
     */
    public static final je.a_2 appModule = g6.d.u(ModuleDefinition.INSTANCE);
}
