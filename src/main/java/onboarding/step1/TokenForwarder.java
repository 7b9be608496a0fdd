/*
 * Success callback of the token fetch. It checks that the emitted token is not null, then passes
 * it to TokenRequestHandler, which builds and sends the register request.
 */
package onboarding.step1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenForwarder extends Lambda implements Function1 {
    public final Function1<String, Unit> tokenHandler;

    public TokenForwarder(TokenRequestHandler tokenRequestHandler) {
        super(1);
        this.tokenHandler = tokenRequestHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        String token = (String) obj;
        Intrinsics.checkNotNullExpressionValue(token, "it");
        this.tokenHandler.invoke(token);
        return Unit.INSTANCE;
    }
}
