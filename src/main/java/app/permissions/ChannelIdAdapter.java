/*
 * Wraps one Kotlin Function1 so the same lambda can serve as an activity-result callback, a
 * Marketing Cloud notification channel-id provider, an RxJava Consumer and an RxJava Function.
 * Each method null-checks the wrapped function through Intrinsics, forwards its input to it and,
 * where the interface needs a typed result, casts the return value. The kind field, set once by
 * the constructor, is read only by the switch statements in apply and accept, and their branches
 * differ at most in whether the function is null-checked before the call.
 */
package app.permissions;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ChannelIdAdapter implements ActivityResultCallback, NotificationManager.NotificationChannelIdProvider, Consumer, Function {
    /**
     * Selector passed to the constructor; no value gets forwarding logic of its own, and values
     * outside the listed cases fall to the default branch.
     */
    public final int kind;
    /**
     * The lambda every interface method delegates to; it is final but may be null, in which case a
     * method fails at the Intrinsics check or at invoke.
     */
    public final Function1 function;

    @Override
    public final Object apply(Object obj) {
        // Kind 13 and every other kind behave the same: check function, invoke it, and cast the
        // result to SingleSource.
        switch (this.kind) {
            case 13:
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");

                // A return value that is not a SingleSource throws ClassCastException here; a null
                // result passes the cast and is returned as null.
                return (SingleSource) callback.invoke(obj);
            default:
                Function1 defaultCallback = this.function;
                Intrinsics.checkNotNullParameter(defaultCallback, "$tmp0");

                return (SingleSource) defaultCallback.invoke(obj);
        }
    }

    /**
     * The cast to Boolean runs before the function, so a non-Boolean result throws
     * ClassCastException and the function is never called; a null result passes through to it.
     */
    @Override
    public final void onActivityResult(Object obj) {
        Boolean result = (Boolean) obj;

        Function1 callback = this.function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");

        callback.invoke(result);
    }

    /**
     * Context and message must both be non-null, but only message reaches the function; its return
     * must be a String or null, otherwise the cast throws.
     */
    @Override
    public final String getNotificationChannelId(Context context, NotificationMessage message) {

        Function1 callback = this.function;
        Intrinsics.checkNotNullParameter(callback, "$it");

        Intrinsics.checkNotNullParameter(context, "<anonymous parameter 0>");

        Intrinsics.checkNotNullParameter(message, "message");

        return (String) callback.invoke(message);
    }

    /**
     * Forwards obj to the function for every kind and discards whatever the function returns.
     */
    @Override
    public final void accept(Object obj) {
        Function1 callback = this.function;
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            // Unlike the other branches this one skips the Intrinsics check, so a null function
            // throws NullPointerException from the invoke call itself rather than from the check.
            case 10:
                callback.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }

    /**
     * Stores both arguments without validation; a null function is only detected when a callback
     * method runs.
     */
    public ChannelIdAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
}
