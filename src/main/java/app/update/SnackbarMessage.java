/*
 * Models the message shown after an update step: NoSnackbar means none, while Snackbar2 holds
 * text, action text, an int-coded duration and optional colours. Its main constructor takes a
 * bitmask naming which arguments to replace with defaults, and equality, hashing and printing all
 * cover the same five fields.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public abstract class SnackbarMessage {

    /**
     * Has no fields and no equality override, so instances compare by identity.
     */
    public static final class NoSnackbar extends SnackbarMessage {
    }

    public static final class Snackbar2 extends SnackbarMessage {
        public final String actionText;
        public final Integer backgroundColor;
        public final int duration;
        public final String text;
        public final Integer textColor;

        // Bits of defaults: 1 text, 2 actionText, 4 duration, 8 textColor, 16 backgroundColor
        public Snackbar2(String text, String actionText, Integer textColor, Integer backgroundColor, int defaults) {
            // A set bit discards the matching argument in favour of null, so 31 ignores every
            // argument.
            if ((defaults & 1) != 0) {
                text = null;
            }
            if ((defaults & 2) != 0) {
                actionText = null;
            }
            // The duration only comes from its default; without that bit it stays 0 and is rejected
            int duration = (defaults & 4) != 0 ? 1 : 0;
            // Throws NullPointerException before any field is set, so for example defaults 27 (bit
            // 4 clear) always fails, whatever the other arguments are.
            Utils.requireNonZero(duration, "duration");
            this.text = text;
            this.actionText = actionText;
            this.duration = duration;
            this.textColor = (defaults & 8) != 0 ? null : textColor;
            this.backgroundColor = (defaults & 0x10) != 0 ? null : backgroundColor;
        }

        /**
         * Same as passing 31: all fields null and duration 1, which toString prints as INFINITE.
         */
        public Snackbar2() {
            this(null, null, null, null, 31);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Snackbar2))
                return false;
            Snackbar2 that = (Snackbar2) o;
            if (!Intrinsics.areEqual(this.text, that.text))
                return false;
            if (!Intrinsics.areEqual(this.actionText, that.actionText))
                return false;
            if (duration != that.duration)
                return false;
            if (!Intrinsics.areEqual(this.textColor, that.textColor))
                return false;
            return Intrinsics.areEqual(this.backgroundColor, that.backgroundColor);
        }

        @Override
        public final int hashCode() {
            // Fields are folded in equals order with multiplier 31 and null counted as 0; the
            // default instance steps through 0, 0, 1, 31, 961, so its hash is 961.
            int result = (this.text != null) ? this.text.hashCode() : 0;
            result = 31 * result + ((this.actionText != null) ? this.actionText.hashCode() : 0);
            result = 31 * result + Integer.hashCode(duration);
            result = 31 * result + ((this.textColor != null) ? this.textColor.hashCode() : 0);
            result = 31 * result + ((this.backgroundColor != null) ? this.backgroundColor.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            return "Snackbar(text=" + this.text + ", actionText=" + this.actionText + ", duration=" + Utils.durationName(this.duration) + ", textColor=" + this.textColor + ", backgroundColor=" + this.backgroundColor + ")";
        }

    }
}
