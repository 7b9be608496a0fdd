/*
 * Describes an update request by its UpdateType and optional UpdateCallbacks. FlexibleRequest adds
 * a mandatory snackbar message for after the download, and ImmediateRequest fixes the type to
 * IMMEDIATE with no callbacks.
 */
package app.update;

import app.update3.UpdateCallbacks;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateRequest {
    public final UpdateType updateType;
    public final UpdateCallbacks confirmation;

    public UpdateRequest(UpdateType updateType, UpdateCallbacks confirmation) {
        this.updateType = updateType;
        this.confirmation = confirmation;
    }

    public static final class FlexibleRequest extends UpdateRequest {
        public FlexibleRequest() {
            // Uses no callbacks and a snackbar with every default bit set, so duration 1 and all
            // other fields null.
            this(null, new SnackbarMessage.Snackbar2(null, null, null, null, 31));
        }

        public FlexibleRequest(UpdateCallbacks confirmation, SnackbarMessage downloadedConfirmation) {
            super(UpdateType.FLEXIBLE, confirmation);
            Intrinsics.checkNotNullParameter(downloadedConfirmation, "downloadedConfirmation");
            this.downloadedConfirmation = downloadedConfirmation;
        }

        public final SnackbarMessage downloadedConfirmation;
    }

    public static final class ImmediateRequest extends UpdateRequest {

        public ImmediateRequest() {
            super(UpdateType.IMMEDIATE, null);
        }
    }
}
