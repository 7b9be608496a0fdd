package app.analytics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.rentevia.apc.R;
import com.rentevia.mobileui.base.BaseFragment;

import oc.Unit;
import password.GenericDialogClickListener;
import yc.Function0;
import zc.Intrinsics;

public final class DialogsKt {
    /**
     * Shows the notifications-disabled message with one button whose listener is given this
     * context.
     */
    public static final void showNotificationsDisabledDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String string = context.getString(R.string.notifications_disabled_outside_message);
        AlertController.AlertParams params = builder.a;
        params.f = string;
        String string1 = context.getString(R.string.notifications_got_to_settings);
        NotificationSettingsListener notificationSettingsListener = new NotificationSettingsListener(context);
        params.g = string1;
        params.h = notificationSettingsListener;
        AlertDialog dialog = builder.a();
        dialog.show();
    }

    /**
     * Only the message goes into the inflated view; the title and button text go to the builder,
     * and onDismiss is wrapped in GenericDialogClickListener.
     */
    public static final void showErrorDialog(Fragment fragment, String title, String message, String buttonText, Function0<Unit> onDismiss) {
        Intrinsics.f(fragment, "<this>");
        // With a null parent, the layout_ attributes on the layout's root are ignored.
        View view = fragment.getLayoutInflater().inflate(R.layout.custom_error_dialog_view, null);
        Intrinsics.e(view, "layoutInflater.inflate(R…_error_dialog_view, null)");
        ((TextView) view.findViewById(R.id.custom_dialog_message)).setText(message);
        // requireContext throws IllegalStateException if the fragment is not attached, so call
        // this only while attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        AlertController.AlertParams params = builder.a;
        params.p = view;
        params.d = title;
        params.k = true;
        GenericDialogClickListener genericDialogClickListener = new GenericDialogClickListener(1, onDismiss);
        params.g = buttonText;
        params.h = genericDialogClickListener;
        AlertDialog dialog = builder.a();
        dialog.show();
    }

    public static final void showMessageDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertController.AlertParams params = builder.a;
        params.f = message;
        // The single button is labelled with the platform's OK string.
        CharSequence text = params.a.getText(android.R.string.ok);
        params.g = text;
        params.h = null;
        AlertDialog dialog = builder.a();
        dialog.show();
    }

    /**
     * Only onDismiss is null-checked here; the title, description and button text come from
     * resources.
     */
    public static final void showGenericErrorDialog(BaseFragment baseFragment, Function0<Unit> onDismiss) {
        Intrinsics.f(onDismiss, "onDismiss");
        String string = baseFragment.getString(R.string.error_generic_title);
        Intrinsics.e(string, "getString(R.string.error_generic_title)");
        String string1 = baseFragment.getString(R.string.error_generic_description);
        Intrinsics.e(string1, "getString(R.string.error_generic_description)");
        String string2 = baseFragment.getString(android.R.string.ok);
        Intrinsics.e(string2, "getString(android.R.string.ok)");
        showErrorDialog(baseFragment, string, string1, string2, onDismiss);
    }
}
