/*
 * Runs the device's biometric check for a fragment, building the context-based check only when the
 * returned Single is subscribed.
 */
package fragmentsource;

import androidx.fragment.app.Fragment;

import biometric.LocalSource;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * The biometric check of the device a fragment is shown on.
 */
public final class FragmentSource implements LocalSource {
    public final Fragment fragment;

    public FragmentSource(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    @Override
    public Single<Boolean> checkBiometric() {
        // requireContext throws while the fragment is detached; inside defer that becomes the
        // Single's error.
        return Single.defer(() -> LocalSource.of(fragment.requireContext()).checkBiometric());
    }
}
