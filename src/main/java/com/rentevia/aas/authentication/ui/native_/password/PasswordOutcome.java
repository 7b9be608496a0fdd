/*
 * Holds the single password outcome, done, shared as INSTANCE with no state and no equals
 * override.
 */
package com.rentevia.aas.authentication.ui.native_.password;

public interface PasswordOutcome {
    final class PasswordOutcomeDone implements PasswordOutcome {
        public static final PasswordOutcomeDone INSTANCE = new PasswordOutcomeDone();
    }
}
