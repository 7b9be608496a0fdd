/*
 * Holds the text and security choice for a biometric prompt as an immutable value: title,
 * subtitle, description, whether confirmation is required, and a SecurityType that is either
 * biometry with a negative-button text or biometry plus device credentials. The outer class and
 * both SecurityType variants compare field by field through the null-safe Intrinsics.areEqual, and
 * each hashCode uses the same fields its equals compares. The one constructor accepts only the
 * BiometryWithNegativeText variant and fixes confirmationRequired to true.
 */
package app.biometry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Configuration for the biometry.
 */
public final class BiometryConfiguration {
    public final String title;
    public final String subtitle;
    public final String description;
    /**
     * Written only by the constructor below, which always sets true, so every instance reports
     * true; equals and hashCode still include it.
     */
    public final boolean confirmationRequired;
    /**
     * Declared as the interface, but the only constructor takes BiometryWithNegativeText, so
     * instances hold that variant or null.
     */
    public final SecurityType securityType;

    /**
     * Type of security to show.
     */

    public interface SecurityType {
        /**
         * Only biometry.
         *
         * @param negativeText Text to show on negative button.
         */
        final class BiometryWithNegativeText implements SecurityType {
            public final String negativeText;
            public BiometryWithNegativeText(String negativeText) {
                super();
                this.negativeText = negativeText;
            }

            @Override
            public final String toString() {
                return "Biometry(negativeText=" + this.negativeText + ')';
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof BiometryWithNegativeText)) {
                    return false;
                }
                final BiometryWithNegativeText biometryWithNegativeText = (BiometryWithNegativeText) obj;
                if (!Intrinsics.areEqual(this.negativeText, biometryWithNegativeText.negativeText)) {
                    return false;
                }
                return true;
            }
            @Override
            public final int hashCode() {
                // Unlike equals, which compares through the null-safe areEqual, this dereferences
                // negativeText and throws NullPointerException when it is null.
                return this.negativeText.hashCode();
            }
        }


        /**
         * Biometry or device credentials.
         *
         * @param optionalNegativeText Text to show on negative button.
         */


        final class BiometryAndDeviceCredentials implements SecurityType {
            /**
             * Final, initialised to null, and no constructor changes it, so it is null on every
             * instance: toString prints null, equals finds any two instances equal, and hashCode
             * returns 0.
             */
            public final String optionalNegativeText = null;
            @Override
            public final String toString() {
                return "BiometryAndDeviceCredentials(optionalNegativeText=" + this.optionalNegativeText + ')';
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof BiometryAndDeviceCredentials)) {
                    return false;
                }
                final BiometryAndDeviceCredentials biometryAndDeviceCredentials = (BiometryAndDeviceCredentials) obj;
                if (!Intrinsics.areEqual(this.optionalNegativeText, biometryAndDeviceCredentials.optionalNegativeText)) {
                    return false;
                }
                return true;
            }
            @Override
            public final int hashCode() {
                final String optionalNegativeText = this.optionalNegativeText;
                // Null maps to 0 so the hash never dereferences the field; with the field always
                // null, this branch is the one taken.
                return (optionalNegativeText == null) ? 0 : optionalNegativeText.hashCode();
            }
        }



    }


    @Override
    public final int hashCode() {
        // Folds the five fields in declaration order with multiplier 31: ((((h(title)*31 +
        // h(subtitle))*31 + h(description))*31 + c)*31 + h(securityType)), where c is 1 for true
        // and 0 for false, and int arithmetic wraps on overflow. For example, with every hash 0
        // and confirmation true, combine is 0 and the result is (0+1)*31 + 0 = 31. A null title,
        // subtitle, description or securityType throws NullPointerException here, though equals
        // accepts nulls.
        final int n = this.title.hashCode() * 31;
        final String subtitle = this.subtitle;
        int combine = (((n + subtitle.hashCode()) * 31) + this.description.hashCode()) * 31;
        final boolean confirmationRequired = this.confirmationRequired;
        int n2 = confirmationRequired ? 1 : 0;
        if (confirmationRequired) {
            n2 = 1;
        }
        return (combine + n2) * 31 + this.securityType.hashCode();
    }

    /**
     * The only way to build an instance: it hardwires confirmationRequired to true, narrows
     * securityType to the negative-text variant, and null-checks no argument.
     */
    public BiometryConfiguration(final String title, final String subtitle, final String description, final SecurityType.BiometryWithNegativeText securityType) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.confirmationRequired = true;
        this.securityType = securityType;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiometryConfiguration)) {
            return false;
        }
        final BiometryConfiguration biometryConfiguration = (BiometryConfiguration) obj;
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(this.title, biometryConfiguration.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, biometryConfiguration.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, biometryConfiguration.description)) {
            return false;
        }
        if (this.confirmationRequired != biometryConfiguration.confirmationRequired) {
            return false;
        }
        // Delegates to the variant's own equals, so two configurations match only when their
        // security types are the same variant with equal texts.
        if (!Intrinsics.areEqual(this.securityType, biometryConfiguration.securityType)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "BiometryConfiguration(title=" + this.title + ", subtitle=" + this.subtitle + ", description=" + this.description + ", confirmationRequired=" + this.confirmationRequired + ", securityType=" + this.securityType + ')';
    }
}
