package parser;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import jwt.JwtToken;
import jwt.TokenParser;

/**
 * Splits a compact JWT ("header.payload.signature") into its parts, decoding the header and the
 * payload from Base64URL to their JSON text; the signature stays encoded.
 */
public final class DefaultTokenParser implements TokenParser {

    @Override
    public JwtToken parseToken(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            throw new IllegalArgumentException("A JWT has three dot-separated parts, this one has " + parts.length);
        }
        return new JwtToken(decode(parts[0]), decode(parts[1]), parts[2]);
    }

    private static String decode(String part) {
        return new String(Base64.decode(part, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
