/*
 * Copies each edit of the user field into the login view model and recomputes whether the access
 * button is enabled; the before and after callbacks do nothing.
 */
package app.auth.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class UserTextWatcher implements TextWatcher {
    public final SLLoginNativeFragment fragment;

    public UserTextWatcher(SLLoginNativeFragment sLLoginNativeFragment) {
        this.fragment = sLLoginNativeFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null sequence is ignored, leaving userText unchanged.
        if (charSequence != null) {
            SLLoginNativeFragment.Companion companion = SLLoginNativeFragment.Companion;
            LoginViewModel viewModel = this.fragment.getViewModel();
            String obj = charSequence.toString();
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(obj, "user");
            // userText must be set before updateAccessEnabled, which reads its current value.
            viewModel.userText.setValue(obj);
            viewModel.updateAccessEnabled();
        }
    }
}
