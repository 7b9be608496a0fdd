/*
 * Holds two stateless password events, submit and cancel. Each exposes one shared INSTANCE. equals
 * is not overridden, so comparisons rely on callers using INSTANCE.
 */
package com.rentevia.aas.authentication.ui.native_.password;

public interface PasswordEvent {
    final class PasswordSubmit implements PasswordEvent {
        public static final PasswordSubmit INSTANCE = new PasswordSubmit();
    }

    final class PasswordCancel implements PasswordEvent {
        public static final PasswordCancel INSTANCE = new PasswordCancel();
    }
}
