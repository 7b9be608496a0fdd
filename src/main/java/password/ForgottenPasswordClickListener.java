/*
 * Dialog button listener for the forgotten-password fragment that dispatches null to the
 * fragment's view model as the current dialog, whichever button is pressed.
 */
package password;

import android.content.DialogInterface;

import com.rentevia.aas.authentication.ui.native_.password.SLForgottenPasswordNativeFragment;

public final class ForgottenPasswordClickListener implements DialogInterface.OnClickListener {

    public final SLForgottenPasswordNativeFragment fragment;

    public ForgottenPasswordClickListener(SLForgottenPasswordNativeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getViewModel().dispatchDialog(null);
    }
}
