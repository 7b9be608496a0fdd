/*
 * Holds the three parts of a JWT as given and parses claims lazily from the payload. The payload
 * goes to Gson unchanged, so it must already be JSON object text when claims is first read.
 * equals, hashCode and toString use only the three strings, never the claims.
 */
package jwt;

import com.google.gson.Gson;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JwtToken {

    public final String header;
    public final String payload;
    public final String signature;

    /**
     * Kotlin's default lazy is synchronized and computes once. If Gson throws, no value is stored
     * and the next access tries again.
     */
    public final Lazy claims;

    public JwtToken(String header, String payload, String signature) {
        super();
        this.header = header;
        this.payload = payload;
        this.signature = signature;
        // Parses the payload JSON into a map on first access
        final class ClaimsLoader extends Lambda implements Function0 {
            public ClaimsLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The payload must be a JSON object for it to map into a HashMap. Each evaluation
                // uses a new Gson.
                return (HashMap) new Gson().fromJson(JwtToken.this.payload, HashMap.class);
            }
        }
        this.claims = LazyKt.lazy(new ClaimsLoader());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JwtToken)) {
            return false;
        }
        JwtToken jwttoken = (JwtToken) obj;
        if (!Intrinsics.areEqual(this.header, jwttoken.header)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payload, jwttoken.payload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signature, jwttoken.signature)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Follows the usual 31-based combination. Example: header hash 1, payload hash 2 and
        // signature hash 3 give (1*31 + 2)*31 + 3 = 1026.
        int header_hashCode = this.header.hashCode();
        return this.signature.hashCode() + (this.payload.hashCode() + header_hashCode * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("JWTToken(header=");
        sb.append(this.header);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(", signature=");
        return sb.append(this.signature).append(")").toString();
    }
}
