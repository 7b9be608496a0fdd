package repository;

import android.app.Application;
import android.os.Looper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.auth.pkce.PKCEAuthenticator;
import app.base.AppModule;
import app.di.AppModules;

import com.rentevia.aas.authentication.model.AuthConfiguration;
import com.rentevia.aas.authentication.model.AuthToken;
import com.rentevia.aas.authentication.net.SLCommunicationAuthRepository;

import db.TokenStorage;
import di.DatabaseModule;
import di.NetworkModule;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import network.StandIn;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts what the data layer needs as STLCApp does (the Koin modules it loads, the authenticator
 * with its token storage), with the HTTP client pointed at a fresh stand-in server.
 */
public final class DataLayer {
    public static final String CLIENT_ID = "CLIENT_ID_PLACEHOLDER";
    public static final String CLIENT_SECRET = "CLIENT_KEY_PLACEHOLDER";

    private DataLayer() {
    }

    public static StandInServer start(String clientSecret) throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty(StandIn.PROPERTY, server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        koin.modules(Arrays.asList(NetworkModule.module, DatabaseModule.module, AppModules.module, AppModule.appModule));
        GlobalContext.start(koin);
        koin.createEagerInstances();
        AuthConfiguration config = new AuthConfiguration(CLIENT_ID, clientSecret, "https://clientes.insurer.example/",
                "https://sso-apis.insurer.example/auth/realms/3scale/protocol/openid-connect/auth",
                "https://apis.insurer.example/apc/v1/perfiles/identidades/reseteo-password?dni=%s",
                "https://sso-apis.insurer.example/auth/realms/3scale/rhsso-mobile-login/cookie-redem",
                "https://sso-apis.insurer.example/auth/realms/3scale/protocol/openid-connect/token", false);
        PKCEAuthenticator.instance = new PKCEAuthenticator(app, config, new TokenStorage(app, app.getPackageName(), 28),
                new SLCommunicationAuthRepository(false, true, config));
        return server;
    }

    public static void stop(StandInServer server) {
        GlobalContext.stop();
        System.clearProperty(StandIn.PROPERTY);
        server.stop();
    }

    /** The instance the app's Koin graph builds for type. */
    public static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** Signs the customer in with the password grant; the token lands in the token storage. */
    public static void login(String nif, String password) {
        assertTrue(Login.signIn(nif, password));
        assertNotNull(PKCEAuthenticator.getInstance().getTokenStorage().get(AuthToken.class, "SH_AUTH_TOKEN"));
    }

    /** Runs a suspend call to its end, as a coroutine of the app would. */
    @SuppressWarnings("unchecked")
    public static <T> T suspend(Function1<kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((kotlin.coroutines.Continuation<? super T>) continuation));
    }

    /** Subscribes and runs the main looper until the source ends, as the app's screens receive it. */
    public static <T> TestObserver<T> await(Single<T> source) {
        return awaitTerminal(source.test());
    }

    public static TestObserver<Void> await(Completable source) {
        return awaitTerminal(source.test());
    }

    private static <T> TestObserver<T> awaitTerminal(TestObserver<T> observer) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!observer.isTerminated() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            observer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return observer;
    }
}
