/*
 * Forwards an access-button click, with the credentials captured at construction, to
 * SLLoginNativeFragment.onAccessClick, bracketed by ClickTracker enter and exit calls.
 */
package app.auth.login;

import android.view.View;

import com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment;
import com.rentevia.aas.authentication.model.LoginCredentials;
import tracking.ClickTracker;

public final class LoginClickListener implements View.OnClickListener {
    public final SLLoginNativeFragment fragment;
    public final LoginCredentials credentials;

    public LoginClickListener(SLLoginNativeFragment sLLoginNativeFragment, LoginCredentials loginCredentials) {
        this.fragment = sLLoginNativeFragment;
        this.credentials = loginCredentials;
    }

    @Override
    public final void onClick(View view) {
        SLLoginNativeFragment sLLoginNativeFragment = this.fragment;
        // The credentials object is the one given at construction; the listener never re-reads it
        // from the screen.
        LoginCredentials loginCredentials = this.credentials;
        SLLoginNativeFragment.Companion companion = SLLoginNativeFragment.Companion;
        ClickTracker.onClickEnter(view);
        try {
            SLLoginNativeFragment.onAccessClick(sLLoginNativeFragment, loginCredentials);
        } finally {
            ClickTracker.onClickExit();
        }
    }
}
