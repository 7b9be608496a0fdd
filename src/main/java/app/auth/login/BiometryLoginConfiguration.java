/*
 * Pairs two BiometryConfiguration values, one named for storing and one for fetching, as an
 * immutable value compared by content.
 */
package app.auth.login;

import app.biometry.BiometryConfiguration;
import kotlin.jvm.internal.Intrinsics;

public final class BiometryLoginConfiguration {
    public final BiometryConfiguration storeBiometryConfiguration;
    public final BiometryConfiguration fetchBiometryConfiguration;

    public BiometryLoginConfiguration(BiometryConfiguration biometryConfiguration, BiometryConfiguration biometryConfiguration2) {
        this.storeBiometryConfiguration = biometryConfiguration;
        this.fetchBiometryConfiguration = biometryConfiguration2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BiometryLoginConfiguration)) {
                return false;
            }
            BiometryLoginConfiguration biometryLoginConfiguration = (BiometryLoginConfiguration) obj;
            // Intrinsics.areEqual accepts nulls, so equals works even when a field is null.
            if (!Intrinsics.areEqual(this.storeBiometryConfiguration, biometryLoginConfiguration.storeBiometryConfiguration)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fetchBiometryConfiguration, biometryLoginConfiguration.fetchBiometryConfiguration)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences both fields and throws NullPointerException if either
        // is null. For hashes 1 (store) and 2 (fetch) it gives 1*31 + 2 = 33.
        return this.fetchBiometryConfiguration.hashCode() + (this.storeBiometryConfiguration.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed label is SLLoginBiometryConfiguration, not the class name.
        return "SLLoginBiometryConfiguration(storeBiometryConfiguration=" + this.storeBiometryConfiguration + ", fetchBiometryConfiguration=" + this.fetchBiometryConfiguration + ')';
    }
}
