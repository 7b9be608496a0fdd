/*
 * Builds and shows four kinds of AlertDialog: a notifications-disabled prompt, a titled error with
 * a custom message view, a plain message with an OK button, and a generic error. Each helper
 * creates its own AlertDialog.Builder and shows the dialog at once, returning nothing.
 * showGenericErrorDialog resolves three string resources on the fragment and passes them to
 * showErrorDialog, so both share the same custom layout and dismiss-callback wiring.
 */
package app.analytics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.rentevia.apc.R;
import com.rentevia.mobileui.base.BaseFragment;

import kotlin.Unit;
import password.GenericDialogClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogsKt {
    public static final void showNotificationsDisabledDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String string = context.getString(R.string.notifications_disabled_outside_message);
        builder.setMessage(string);
        String string1 = context.getString(R.string.notifications_got_to_settings);
        // Click handling for the positive button is delegated to a listener built with the same
        // context that hosts the dialog.
        NotificationSettingsListener notificationSettingsListener = new NotificationSettingsListener(context);
        builder.setPositiveButton(string1, notificationSettingsListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static final void showErrorDialog(Fragment fragment, String title, String message, String buttonText, Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        View view = fragment.getLayoutInflater().inflate(R.layout.custom_error_dialog_view, null);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R…_error_dialog_view, null)");
        ((TextView) view.findViewById(R.id.custom_dialog_message)).setText(message);
        // requireContext throws IllegalStateException when the fragment is not attached, so a call
        // on a detached fragment fails before any dialog is built.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setView(view);
        builder.setTitle(title);
        builder.setCancelable(true);
        // onDismiss is reached only through this button listener; a back press or outside tap,
        // which setCancelable(true) allows, goes through no listener set here.
        GenericDialogClickListener genericDialogClickListener = new GenericDialogClickListener(1, onDismiss);
        builder.setPositiveButton(buttonText, genericDialogClickListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static final void showMessageDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        CharSequence text = context.getText(android.R.string.ok);
        // A null listener still closes the dialog when OK is tapped, because AlertDialog buttons
        // dismiss by default.
        builder.setPositiveButton(text, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static final void showGenericErrorDialog(BaseFragment baseFragment, Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        String string = baseFragment.getString(R.string.error_generic_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_generic_title)");
        String string1 = baseFragment.getString(R.string.error_generic_description);
        Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.error_generic_description)");
        // The button label is the platform's own OK string, not one of the app's resources.
        String string2 = baseFragment.getString(android.R.string.ok);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(android.R.string.ok)");
        showErrorDialog(baseFragment, string, string1, string2, onDismiss);
    }
}
