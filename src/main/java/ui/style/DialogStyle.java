package ui.style;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the two dialog style variants. Each subclass defines its own value equality.
 */
public abstract class DialogStyle {

    /**
     * Indicates that a dialog should use the default style.
     *
     * @property style The style to use for the dialog
     */
    public static final class DefaultStyle extends DialogStyle implements Serializable {
        public final BlockedStyle style;

        public DefaultStyle() {
            this(0);
        }

        /**
         * The int is ignored, so every value yields the same default style.
         */
        public DefaultStyle(int i) {
            // Mask 31 sets every default bit: the style gets a HeaderStyle, and title, description
            // and button are null.
            this(new BlockedStyle(null, null, null, 31));
        }

        public DefaultStyle(BlockedStyle style) {
            super();
            // A null style is rejected here, which lets hashCode call style.hashCode without a
            // null check.
            Intrinsics.checkNotNullParameter(style, "style");
            this.style = style;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DefaultStyle)) return false;
            DefaultStyle that = (DefaultStyle) o;
            if (!Intrinsics.areEqual(style, that.style)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return style.hashCode();
        }

        @Override
        public String toString() {
            return "Default(style=" + style + ")";
        }
    }

    /**
     * Indicates that a dialog should use a custom style.
     */
    public static final class CustomStyle extends DialogStyle {

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CustomStyle)) return false;
            // The intent is always null on both sides.
            if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The intent is always null, which hashes to 0.
            return 0;
        }

        @Override
        public String toString() {
            return "Custom(intent=null)";
        }
    }
}
