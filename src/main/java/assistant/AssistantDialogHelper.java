/*
 * Records an analytics event for the claim button, closes the home popup, and then shows the
 * assistant dialog only when the home fragment has a policy id that is neither null nor -1 and is
 * attached to an activity. The static method takes the helper as an explicit argument and reaches
 * everything through its homeFragment; it does not read or write the other fields.
 */
package assistant;

import android.app.Dialog;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsEvent;
import app.base.BaseViewModel;

import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.mobileui.ui.sinesterdialog.AssistantDialogFragment;

import state.AssistantState;

import kotlin.jvm.internal.Intrinsics;

public final class AssistantDialogHelper {
    public final HomeFragment homeFragment;
    public final String logTag;
    public AssistantState assistantState;
    public PopupWindow popupWindow;

    public static final void showAssistantDialog(final AssistantDialogHelper assistantDialogHelper) {
        Intrinsics.checkNotNullParameter(assistantDialogHelper, "this$0");

        final HomeFragment homeFragment = assistantDialogHelper.homeFragment;

        final BaseViewModel baseViewModel = homeFragment.getViewModel();

        // The event is sent before the policy check, so it is recorded even when no dialog
        // follows.
        baseViewModel.sendAnalyticEvent(AnalyticsEvent.VoiceAssistantOpenClaimButton.INSTANCE);

        homeFragment.dismissPopup();

        Integer policyId = homeFragment.policyId;
        // A null id and -1 both mean there is no policy, and in either case nothing is shown.
        if (policyId != null) {
            if (policyId != -1) {

                final DialogFragment assistantDialogFragment = new AssistantDialogFragment(homeFragment);

                assistantDialogFragment.setCancelable(true);

                final Dialog mDialog = assistantDialogFragment.getDialog();
                if (mDialog != null) {
                    mDialog.setCancelable(true);
                }

                final FragmentActivity activity = homeFragment.getActivity();

                // A fragment that is not attached has no activity and so no fragment manager; the
                // dialog is silently skipped.
                if (activity != null) {
                    // The tag lets the fragment manager find this dialog again by name.
                    assistantDialogFragment.show(activity.getSupportFragmentManager(), "AssistantDialogFragment");
                }
            }
        }
    }

    public AssistantDialogHelper(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
        this.logTag = AssistantDialogHelper.class.getSimpleName();
    }
}
