/*
 * Defines a screen state type whose variant NativeScreenConfig is an immutable holder for the
 * native sign-in screen's look: loading shadow, header and background images with visibility
 * flags, title, subtitle, user, accept and cancel texts, colors, accept background, form margins,
 * inner paddings and elevation. The constructor takes margins, paddings and a bit mask, and leaves
 * every image, color and text null. equals, hashCode and toString each cover all seventeen fields,
 * so two configs compare by content.
 */
package com.rentevia.aas.authentication.ui.native_.password;

import android.graphics.drawable.Drawable;

import java.util.Objects;

import app.auth.login.FormMarginsDp;
import app.auth.login.PaddingConfiguration;

/**
 * Estado visual configurable para la pantalla de autenticación nativa.
 */
public interface NativeScreenState {

    final class NativeScreenConfig implements NativeScreenState {
        public final boolean showLoadingShadow;
        public final Drawable headerImage;
        public final boolean headerVisible;
        public final Drawable backgroundImage;
        public final boolean backgroundVisible;
        public final Integer titleColor;
        public final String titleText;
        public final String subtitleText;
        public final String userText;
        public final String acceptText;
        public final String cancelText;
        public final Integer acceptColor;
        public final Integer cancelColor;
        public final Drawable acceptBackground;
        public final FormMarginsDp formMarginsDp;
        public final PaddingConfiguration formInnerPaddingsDp;
        public final float formElevationDp;

        // Each bit set in defaults selects the default value of the matching setting.
        public NativeScreenConfig(FormMarginsDp formMarginsDp, PaddingConfiguration formInnerPaddingsDp, int defaults) {
            boolean backgroundVisible = true;
            if ((defaults & 0x10) == 0) {
                backgroundVisible = false;
            }
            if ((defaults & 0x4000) != 0) {
                formMarginsDp = new FormMarginsDp(0);
            }
            if ((0x8000 & defaults) != 0) {
                formInnerPaddingsDp = new PaddingConfiguration();
            }
            boolean headerVisible = (defaults & 4) != 0;
            float formElevationDp = (defaults & 0x10000) != 0 ? 5.0F : 0.0F;
            this.showLoadingShadow = (defaults & 1) != 0;
            this.headerImage = null;
            this.headerVisible = headerVisible;
            this.backgroundImage = null;
            this.backgroundVisible = backgroundVisible;
            this.titleColor = null;
            this.titleText = null;
            this.subtitleText = null;
            this.userText = null;
            this.acceptText = null;
            this.cancelText = null;
            this.acceptColor = null;
            this.cancelColor = null;
            this.acceptBackground = null;
            this.formMarginsDp = formMarginsDp;
            this.formInnerPaddingsDp = formInnerPaddingsDp;
            this.formElevationDp = formElevationDp;
        }

        public NativeScreenConfig() {
            // 131071 is 0x1FFFF, all seventeen low bits set, so every default is chosen. The
            // config shows the shadow, header and background, has zero margins and new paddings,
            // and uses 5 dp elevation. The two nulls are replaced by those defaults.
            this(null, null, 131071);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof also returns false for null, so equals(null) is false without a separate
            // check.
            if (!(other instanceof NativeScreenConfig)) {
                return false;
            }
            NativeScreenConfig config = (NativeScreenConfig) other;
            if (showLoadingShadow != config.showLoadingShadow) {
                return false;
            }
            // Objects.equals treats two null fields as equal, which matters because images, colors
            // and texts start null.
            if (!Objects.equals(headerImage, config.headerImage)) {
                return false;
            }
            if (headerVisible != config.headerVisible) {
                return false;
            }
            if (!Objects.equals(backgroundImage, config.backgroundImage)) {
                return false;
            }
            if (backgroundVisible != config.backgroundVisible) {
                return false;
            }
            if (!Objects.equals(titleColor, config.titleColor)) {
                return false;
            }
            if (!Objects.equals(titleText, config.titleText)) {
                return false;
            }
            if (!Objects.equals(subtitleText, config.subtitleText)) {
                return false;
            }
            if (!Objects.equals(userText, config.userText)) {
                return false;
            }
            if (!Objects.equals(acceptText, config.acceptText)) {
                return false;
            }
            if (!Objects.equals(cancelText, config.cancelText)) {
                return false;
            }
            if (!Objects.equals(acceptColor, config.acceptColor)) {
                return false;
            }
            if (!Objects.equals(cancelColor, config.cancelColor)) {
                return false;
            }
            if (!Objects.equals(acceptBackground, config.acceptBackground)) {
                return false;
            }
            if (!Objects.equals(formMarginsDp, config.formMarginsDp)) {
                return false;
            }
            if (!Objects.equals(formInnerPaddingsDp, config.formInnerPaddingsDp)) {
                return false;
            }
            // Float.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0. This
            // matches floatToIntBits in hashCode, so equal configs always hash alike.
            return Float.compare(formElevationDp, config.formElevationDp) == 0;
        }

        @Override
        public final int hashCode() {
            // Each field is added to the running value, which is then multiplied by 31. Booleans
            // count as 1 or 0 and nullable fields count as 0 when null. For example, a true shadow
            // starts the chain at 31.
            int result = (showLoadingShadow ? 1 : 0) * 31;
            result = (result + (headerImage == null ? 0 : headerImage.hashCode())) * 31;
            result = (result + (headerVisible ? 1 : 0)) * 31;
            result = (result + (backgroundImage == null ? 0 : backgroundImage.hashCode())) * 31;
            result = (result + (backgroundVisible ? 1 : 0)) * 31;
            result = (result + (titleColor == null ? 0 : titleColor.hashCode())) * 31;
            result = (result + (titleText == null ? 0 : titleText.hashCode())) * 31;
            result = (result + (subtitleText == null ? 0 : subtitleText.hashCode())) * 31;
            result = (result + (userText == null ? 0 : userText.hashCode())) * 31;
            result = (result + (acceptText == null ? 0 : acceptText.hashCode())) * 31;
            result = (result + (cancelText == null ? 0 : cancelText.hashCode())) * 31;
            result = (result + (acceptColor == null ? 0 : acceptColor.hashCode())) * 31;
            result = (result + (cancelColor == null ? 0 : cancelColor.hashCode())) * 31;
            result = (result + (acceptBackground == null ? 0 : acceptBackground.hashCode())) * 31;
            // Margins and paddings are hashed without a null check, unlike the fields above.
            result = (formMarginsDp.hashCode() + result) * 31;
            result = (formInnerPaddingsDp.hashCode() + result) * 31;
            return Float.floatToIntBits(formElevationDp) + result;
        }

        @Override
        public final String toString() {
            // The label is Native rather than the class name, and null fields print as null.
            return "Native(showLoadingShadow=" + showLoadingShadow + ", headerImage=" + headerImage + ", headerVisible=" + headerVisible
                    + ", backgroundImage=" + backgroundImage + ", backgroundVisible=" + backgroundVisible + ", titleColor=" + titleColor + ", titleText=" + titleText
                    + ", subtitleText=" + subtitleText + ", userText=" + userText + ", acceptText=" + acceptText + ", cancelText=" + cancelText
                    + ", acceptColor=" + acceptColor + ", cancelColor=" + cancelColor + ", acceptBackground=" + acceptBackground + ", formMarginsDp=" + formMarginsDp
                    + ", formInnerPaddingsDp=" + formInnerPaddingsDp + ", formElevationDp=" + formElevationDp + ")";
        }
    }
}
