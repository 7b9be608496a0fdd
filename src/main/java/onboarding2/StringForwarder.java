package onboarding2;

/**
 * Passes the token string unchanged to TokenHandler.
 */
public final class StringForwarder extends zc.k_2 implements yc.l_2 {
    public final yc.l_2<String, oc.j_2> callback;

    public StringForwarder(TokenHandler tokenHandler) {
        super(1);
        this.callback = tokenHandler;
    }

    @Override
    public final Object i(Object obj) {
        String str = (String) obj;
        zc.j_2.e(str, "it");
        this.callback.i(str);
        return oc.j_2.a;
    }
}
