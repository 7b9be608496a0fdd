/*
 * Sets up Firebase and requests the messaging token, reporting progress to a set of token
 * listeners. The constructor runs the whole flow in order: it starts the Firebase app, tells every
 * listener that registration began, then asks for the token. On completion it logs the token and
 * hands it to each listener.
 */
package notifications;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Set;

import app.sync.TaskHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseTokenRegistrar {

    @SuppressLint({"StaticFieldLeak"})
    public static FirebaseTokenRegistrar sharedInstance;

    public final Set<TokenListener> handlers;

    public FirebaseTokenRegistrar(Context context, Set<TokenListener> handlers, FirebaseOptions options) {
        this.handlers = handlers;
        // Null options fall back to the default configuration. This must run before
        // FirebaseMessaging.getInstance() below, which needs the default app.
        if (options != null) {
            FirebaseApp.initializeApp(context, options);
        } else {
            FirebaseApp.initializeApp(context);
        }
        for (TokenListener handler : handlers) {
            handler.onRegistrationStarted();
        }
        Function1<Object, Unit> onToken = new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                invoke((String) o);
                return Unit.INSTANCE;
            }

            public final void invoke(String token) {
                Intrinsics.checkNotNullParameter(token, "token");
                Log.d("FIREBASE_TOKEN", token);
                // The field is read at delivery time, so listeners added to the same set after
                // construction still get the token.
                for (TokenListener handler : FirebaseTokenRegistrar.this.handlers) {
                    handler.onTokenReceived(token);
                }
            }
        };
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskHandler(6, null, onToken));
    }
}
