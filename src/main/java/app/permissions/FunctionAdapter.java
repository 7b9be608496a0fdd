/*
 * Wraps one Kotlin Function1 so a single lambda can act as an activity-result callback receiving a
 * Map, a Marketing Cloud notification launch-intent provider, an SFMC SDK ready listener, an
 * RxJava Consumer and an RxJava Function. Each method checks the wrapped function through
 * Intrinsics, forwards its argument and casts the result where the interface returns a type. The
 * kind field, set by the constructor, is read only by accept, where every case, including default,
 * performs the same check and call.
 */
package app.permissions;

import android.app.PendingIntent;
import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class FunctionAdapter implements ActivityResultCallback, NotificationManager.NotificationLaunchIntentProvider, SFMCSdkReadyListener, Consumer, Function {
    /**
     * Selector read only by accept; 13 and any value outside 3 to 28 reach the default branch,
     * which behaves exactly like the listed cases.
     */
    public final int kind;
    /**
     * Lambda shared by all five interface methods; a null value passes the constructor and fails
     * at the first Intrinsics check a method runs.
     */
    public final Function1 function;

    @Override
    public final Object apply(Object obj) {
        Function1 callback = this.function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");

        // Ignores kind; a result that is not a SingleSource throws ClassCastException, while null
        // is returned as is.
        return (SingleSource) callback.invoke(obj);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast to Map happens before the null check, so a non-Map result throws
        // ClassCastException even when the function is null.
        Map result = (Map) obj;

        Function1 callback = this.function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");

        callback.invoke(result);
    }

    /**
     * The context is checked for null but not passed on; only the message reaches the function,
     * whose result must be a PendingIntent or null or the cast throws.
     */
    @Override
    public final PendingIntent getNotificationPendingIntent(Context context, NotificationMessage message) {
        Function1 callback = this.function;
        Intrinsics.checkNotNullParameter(callback, "$it");

        Intrinsics.checkNotNullParameter(context, "<anonymous parameter 0>");

        Intrinsics.checkNotNullParameter(message, "message");

        return (PendingIntent) callback.invoke(message);
    }

    /**
     * Forwards the SDK instance to the function once both are confirmed non-null; the function's
     * return value is dropped.
     */
    @Override
    public final void ready(SFMCSdk sfmcSdk) {
        Function1 callback = this.function;
        Intrinsics.checkNotNullParameter(callback, "$action");

        Intrinsics.checkNotNullParameter(sfmcSdk, "sdk");

        callback.invoke(sfmcSdk);
    }

    /**
     * Every branch is identical: check the function, invoke it with obj, discard the result and
     * return, so kind has no effect here.
     */
    @Override
    public final void accept(Object obj) {
        Function1 callback = this.function;
        switch (this.kind) {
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
            case 10:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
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
            case 28:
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
     * Stores the selector and function unchecked; validation is deferred to the callback methods.
     */
    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
}
