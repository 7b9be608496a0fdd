/*
 * Dialog button listener whose type code decides how target is read: type 0 treats it as the
 * forgotten-password fragment and clears its dialog, and any other type treats it as an optional
 * no-argument action.
 */
package password;

import android.content.DialogInterface;

import com.rentevia.aas.authentication.ui.native_.password.SLForgottenPasswordNativeFragment;

import kotlin.jvm.functions.Function0;

public final class GenericDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public GenericDialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A target not matching its type throws ClassCastException on click.
        switch (type) {
            case 0:
                {
                    // target is the forgotten password fragment
                    SLForgottenPasswordNativeFragment fragment = (SLForgottenPasswordNativeFragment) target;
                    fragment.getViewModel().dispatchDialog(null);
                    return;
                }
            default:
                {
                    // target is an optional action; without one the dialog is just dismissed
                    Function0 positiveAction = (Function0) target;
                    // With a null action the listener dismisses the dialog itself; otherwise the
                    // action runs and no dismiss is called here.
                    if (positiveAction != null) {
                        positiveAction.invoke();
                    } else {
                        dialog.dismiss();
                    }
                    return;
                }
        }
    }
}
