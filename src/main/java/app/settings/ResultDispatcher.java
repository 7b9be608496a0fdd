/*
 * Wraps a Kotlin one-argument function so that it can serve as an RxJava Function, an RxJava
 * Consumer or an activity result callback, with kind choosing the variant where it matters. accept
 * and onActivityResult pass the value through and drop the result, while apply returns the result
 * cast to the type its kind requires.
 */
package app.settings;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import permission2.PermissionItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.Consumer, ActivityResultCallback {
    public final int kind;
    public final Function1 function;

    public ResultDispatcher(int i, Function1 callback) {
        this.kind = i;
        this.function = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 4 skips the null check on function, while every other kind checks it first; both
        // then invoke it with the item, so a non-null function behaves the same either way.
        switch (this.kind) {
            case 4:
                this.function.invoke(obj);
                return;
            default:
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kind is ignored here; the result is cast to Map, so any other type throws
        // ClassCastException before the function is called.
        Map map = (Map) obj;
        Function1 callback = this.function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(map);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kind 0 casts the result to SingleSource and every other kind casts it to PermissionItem. A
            // mismatched result throws ClassCastException.
            case 0: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (io.reactivex.SingleSource) callback.invoke(obj);
            }
            default: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (PermissionItem) callback.invoke(obj);
            }
        }
    }
}
