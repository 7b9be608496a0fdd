package callbacks;

import com.rentevia.aas.authentication.ui.native_.password.SLForgottenNavigation;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback; the lambdas that implement it are called as a Kotlin Function1.
 */
public interface Callback<T, R> extends Function1<T, R> {
    /**
     * Receives one navigation object per call, typed by the callback's T.
     */
    interface Consumer<T> {
        void accept(SLForgottenNavigation object);
    }
}
