/*
 * Editor-action listener shared by two screens. Kind 0 treats the target as the onboarding
 * fragment and hides the keyboard on the done action. Any other kind treats the target as the card
 * form and moves focus to the phone number field on the next action. It returns true only when it
 * acted, so every other action falls through to the default handling.
 */
package onboarding2;

import android.view.KeyEvent;
import android.widget.TextView;
import app.ui.fragment.FragmentExtensionsKt;
import com.rentevia.mobileui.ui.onboarding.registration.OnBoardingFragment;
import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCardForm;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = true;
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the kind and the target's type do not
                // match.
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.target;
                int i2 = OnBoardingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(onBoardingFragment, "this$0");
                // 6 is the IME "done" action
                if (i == 6) {
                    FragmentExtensionsKt.hideKeyboard(onBoardingFragment);
                } else {
                    handled = false;
                }
                return handled;
            default:
                OnBoardingCardForm onBoardingCardForm = (OnBoardingCardForm) this.target;
                int i3 = OnBoardingCardForm.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(onBoardingCardForm, "this$0");
                // 5 is the IME "next" action
                if (i == 5) {
                    onBoardingCardForm.getTietPhoneNumber().requestFocus();
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
