/*
 * The contract for turning a raw token string into a JwtToken. Only the method signature is fixed
 * here.
 */
package jwt;

public interface TokenParser {
    JwtToken parseToken(String token);
}
