package repository;

import android.os.Looper;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import app.auth.pkce.PKCEAuthenticator;

import com.rentevia.aas.authentication.model.AuthToken;
import com.rentevia.mobileui.AppStart;
import com.rentevia.mobileui.ui.loginauth.Session;


import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import network.StandIn;

import org.koin.core.context.GlobalContext;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The data layer as the app (STLCApp) builds it, with the HTTP client pointed at a fresh stand-in
 * server.
 */
public final class DataLayer {
    public static final String CLIENT_SECRET = "CLIENT_KEY_PLACEHOLDER";

    private DataLayer() {
    }

    /**
     * Starts a stand-in server from its data file (null: the default one) and points the app's HTTP
     * client at it; the app (STLCApp) has started Koin and the authenticator already.
     */
    public static StandInServer start(Path data) throws Exception {
        StandInServer server = StandInServer.start(0, data);
        System.setProperty(StandIn.PROPERTY, server.baseUrl());
        return server;
    }

    public static void stop(StandInServer server) {
        AppStart.stopApp();
        System.clearProperty(StandIn.PROPERTY);
        server.stop();
    }

    /** The instance the app's Koin graph builds for type. */
    public static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** Signs the customer in with the password grant; the token lands in the token storage. */
    public static void login(String nif, String password) {
        Session.signIn(nif, password);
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
