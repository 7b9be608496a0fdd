package app.marketing;

import app.permissions.ConsumerAdapter;

import kotlin.jvm.functions.Function1;

/**
 * The same adapter as ConsumerAdapter (one Kotlin function behind RxJava's Consumer and Function),
 * under the name the marketing and settings call sites use.
 */
public final class SdkCallbackAdapter extends ConsumerAdapter {

    public SdkCallbackAdapter(int kind, Function1 function) {
        super(kind, function);
    }
}
