/*
 * Forgotten-password screen contract: submit events, toggle loading, handle cancel and send
 * clicks.
 */
package password;

import com.rentevia.aas.authentication.ui.native_.password.PasswordEvent;

public interface ForgottenPasswordView {

    boolean submit(final PasswordEvent event);

    void setLoading(final boolean loading);

    void onCancelClicked();

    void onSendClicked();
}
