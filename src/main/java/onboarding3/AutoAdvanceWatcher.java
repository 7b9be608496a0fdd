/*
 * Moves focus to the next field as soon as the edited field holds exactly one character.
 */
package onboarding3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Listener that jumps to the next component when typing. Related to {@link BackspaceKeyListener}
 */
public final class AutoAdvanceWatcher implements TextWatcher {

    public final View nextView;

    public AutoAdvanceWatcher(EditText nextView) {
        this.nextView = nextView;
    }

    @Override
    public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Length is checked after every edit, so deleting from two characters down to one also
        // jumps. Pasting two characters at once does not jump, and a null nextView leaves focus
        // where it is.
        if (editable.toString().length() == 1) {
            if (nextView != null) {
                nextView.requestFocus();
            }
        }
    }
}
