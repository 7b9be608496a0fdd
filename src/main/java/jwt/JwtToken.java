package jwt;

import androidx.appcompat.widget.c1_2;
import androidx.constraintlayout.widget.j_2;

import json.JsonMapper;

import java.util.HashMap;

import core.Lazy;

import strings.BuilderUtils;

import fn.Function0;
import runtime.Intrinsics;
import runtime.KotlinLambda;

/**
 * Holds a token's three parts as strings. Claims are parsed from the payload only when first
 * requested.
 */
public final class JwtToken {

    public final String header;
    public final String payload;
    public final String signature;

    public final Lazy claims;

    public JwtToken(String header, String payload, String signature) {
        super();
        this.header = header;
        this.payload = payload;
        this.signature = signature;
        // Parses the payload JSON into a map on first access
        final class ClaimsLoader extends KotlinLambda implements Function0 {
            public ClaimsLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The payload must be a JSON object for it to map into a HashMap. Each evaluation
                // uses a new JsonMapper.
                return (HashMap) new JsonMapper().fromJson(HashMap.class, JwtToken.this.payload);
            }
        }
        this.claims = j_2.p(new ClaimsLoader());
    }

    /**
     * Only the three string parts are compared. Whether claims were parsed does not affect
     * equality.
     */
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

    /**
     * Calls hashCode on header and signature directly, so both must be non-null here. It stays
     * consistent with equals by using the same three fields.
     */
    public final int hashCode() {
        int header_hashCode = this.header.hashCode();
        return this.signature.hashCode() + c1_2.e(this.payload, header_hashCode * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("JWTToken(header=");
        sb.append(this.header);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(", signature=");
        return BuilderUtils.appendAndBuild(sb, this.signature, ")");
    }
}
