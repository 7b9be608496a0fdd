/*
 * Marks login outcomes; Idle is a shared, stateless singleton instance.
 */
package app.auth.login;

public interface LoginOutcome {

    final class Idle implements LoginOutcome {
        public static final Idle INSTANCE = new Idle();
    }
}
