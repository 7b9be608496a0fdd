/*
 * Success callback adapter for the access token request: it casts the emitted value to String,
 * throws if that value is null, and passes the token to the wrapped TokenHandler.
 */
package onboarding2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class StringForwarder extends Lambda implements Function1 {
    public final Function1<String, Unit> callback;

    public StringForwarder(TokenHandler tokenHandler) {
        super(1);
        this.callback = tokenHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        this.callback.invoke(str);
        return Unit.INSTANCE;
    }
}
