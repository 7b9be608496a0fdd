/*
 * Dialog button listener that opens the system app-details settings screen for this app, using the
 * context given at construction.
 */
package app.analytics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's system details settings screen when the dialog button is clicked.
 */
public final class NotificationSettingsListener implements DialogInterface.OnClickListener {
    public final Context context;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Lets startActivity work from a context that is not an Activity; without this flag
        // Android throws in that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Builds a "package:" URI with the app's own package name, which the details action needs
        // to show this app.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public NotificationSettingsListener(Context context) {
        this.context = context;
    }
}
