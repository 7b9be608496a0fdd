/*
 * Describes the look of the native login form as an immutable value: texts, colors, drawables,
 * visibility flags, margins, inner paddings and elevation. Its constructors derive three flags and
 * three layout values from a bit mask and leave the rest null. equals, hashCode and toString cover
 * all twenty-four fields, so two configurations compare by content.
 */
package app.auth.login;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class LoginUiConfiguration {
    /**
     * Both constructors end in the masked one, which assigns null to every String, ColorStateList,
     * Drawable and Integer field, so those are null in every instance.
     */
    public final String accessButtonText;
    public final String biometricsText;
    public final ColorStateList rememberUserCheckColor;
    /**
     * 5 when mask bit 0x800000 is set, otherwise 0; no other value arises.
     */
    public final float formElevationDp;
    public final boolean showLoadingShadow;
    public final Drawable accessButtonBackground;
    public final Drawable backgroundImage;
    public final Drawable biometricBackground;
    public final Drawable biometricIcon;
    public final boolean backgroundVisible;
    public final boolean headerVisible;
    /**
     * Never null, like formMarginsDp: the constructor either builds a default or checks the
     * argument.
     */
    public final PaddingConfiguration formInnerPaddingsDp;
    public final ColorStateList accessButtonTextColor;
    public final Drawable headerImage;
    public final FormMarginsDp formMarginsDp;
    public final String passwordText;
    public final String rememberUserText;
    public final ColorStateList registerButtonTextColor;
    public final ColorStateList rememberUserTextColor;
    public final Integer resetPasswordTextColor;
    public final String userText;
    public final String registerButtonText;
    public final String resetPasswordText;
    public final Integer biometricsTextColor;

    // Each set bit of mask selects the default value of the matching property.
    public LoginUiConfiguration(FormMarginsDp formMarginsDp, PaddingConfiguration formInnerPaddingsDp, int mask) {
        // backgroundVisible starts true and is cleared when bit 0x10 is off, so it ends equal to
        // (mask & 0x10) != 0.
        boolean backgroundVisible = true;
        if ((mask & 0x10) == 0) {
            backgroundVisible = false;
        }
        // Bit 0x200000 replaces any passed margins with the defaults 24, 0, 16, 16, and bit
        // 0x400000 does the same for paddings with a fresh PaddingConfiguration. With the bit set,
        // a null argument is fine.
        if ((0x200000 & mask) != 0) {
            formMarginsDp = new FormMarginsDp(0);
        }
        if ((0x400000 & mask) != 0) {
            formInnerPaddingsDp = new PaddingConfiguration();
        }
        // These checks run after the defaults are filled in, so a null argument throws only when
        // its default bit is clear. For example, mask 0x400000 with null margins fails on
        // formMarginsDp.
        Intrinsics.checkNotNullParameter(formMarginsDp, "formMarginsDp");
        Intrinsics.checkNotNullParameter(formInnerPaddingsDp, "formInnerPaddingsDp");
        // Only bits 0x1 (shadow), 0x4 (header), 0x10, 0x200000, 0x400000 and 0x800000 are read;
        // the rest of the mask has no effect.
        boolean headerVisible = (mask & 4) != 0;
        float formElevationDp = (mask & 0x800000) != 0 ? 5.0f : 0.0f;
        this.showLoadingShadow = (mask & 1) != 0;
        this.headerImage = null;
        this.headerVisible = headerVisible;
        this.backgroundImage = null;
        this.backgroundVisible = backgroundVisible;
        this.userText = null;
        this.passwordText = null;
        this.resetPasswordText = null;
        this.resetPasswordTextColor = null;
        this.rememberUserText = null;
        this.rememberUserTextColor = null;
        this.rememberUserCheckColor = null;
        this.accessButtonText = null;
        this.accessButtonTextColor = null;
        this.accessButtonBackground = null;
        this.registerButtonText = null;
        this.registerButtonTextColor = null;
        this.biometricsText = null;
        this.biometricIcon = null;
        this.biometricsTextColor = null;
        this.biometricBackground = null;
        // The stored margins and paddings are the possibly replaced ones, not necessarily the
        // arguments.
        this.formMarginsDp = formMarginsDp;
        this.formInnerPaddingsDp = formInnerPaddingsDp;
        this.formElevationDp = formElevationDp;
    }

    /**
     * 16777215 is 0xFFFFFF, with bits 0 to 23 all set, so every read bit is on: shadow, header and
     * background shown, default margins and paddings, and elevation 5. The null arguments pass
     * because both default bits are set.
     */
    public LoginUiConfiguration() {
        this(null, null, 16777215);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Anything that is not a LoginUiConfiguration, null included, is unequal; the same
            // instance is equal without further checks.
            if (!(obj instanceof LoginUiConfiguration)) {
                return false;
            }
            LoginUiConfiguration loginUiConfiguration = (LoginUiConfiguration) obj;
            if (this.showLoadingShadow != loginUiConfiguration.showLoadingShadow) {
                return false;
            }
            // Nullable fields go through Intrinsics.areEqual, which treats two nulls as equal and
            // otherwise calls equals.
            if (!Intrinsics.areEqual(this.headerImage, loginUiConfiguration.headerImage)) {
                return false;
            }
            if (this.headerVisible != loginUiConfiguration.headerVisible) {
                return false;
            }
            if (!Intrinsics.areEqual(this.backgroundImage, loginUiConfiguration.backgroundImage)) {
                return false;
            }
            if (this.backgroundVisible != loginUiConfiguration.backgroundVisible) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userText, loginUiConfiguration.userText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.passwordText, loginUiConfiguration.passwordText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.resetPasswordText, loginUiConfiguration.resetPasswordText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.resetPasswordTextColor, loginUiConfiguration.resetPasswordTextColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rememberUserText, loginUiConfiguration.rememberUserText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rememberUserTextColor, loginUiConfiguration.rememberUserTextColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rememberUserCheckColor, loginUiConfiguration.rememberUserCheckColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.accessButtonText, loginUiConfiguration.accessButtonText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.accessButtonTextColor, loginUiConfiguration.accessButtonTextColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.accessButtonBackground, loginUiConfiguration.accessButtonBackground)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.registerButtonText, loginUiConfiguration.registerButtonText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.registerButtonTextColor, loginUiConfiguration.registerButtonTextColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.biometricsText, loginUiConfiguration.biometricsText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.biometricIcon, loginUiConfiguration.biometricIcon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.biometricsTextColor, loginUiConfiguration.biometricsTextColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.biometricBackground, loginUiConfiguration.biometricBackground)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.formMarginsDp, loginUiConfiguration.formMarginsDp)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.formInnerPaddingsDp, loginUiConfiguration.formInnerPaddingsDp)) {
                return false;
            }
            // Float.compare keeps equals consistent with the floatToIntBits hash below.
            if (Float.compare(this.formElevationDp, loginUiConfiguration.formElevationDp) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, with 0 for null
        // and 1 or 0 for booleans. With the defaults, shadow true gives 1*31 = 31, a null
        // headerImage gives (31+0)*31 = 961, and headerVisible true gives (961+1)*31 = 29822.
        int hashCode = (this.showLoadingShadow ? 1 : 0) * 31;
        Drawable drawable = this.headerImage;
        int hashCode2 = (hashCode + (drawable == null ? 0 : drawable.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.headerVisible ? 1 : 0)) * 31;
        Drawable drawable2 = this.backgroundImage;
        int hashCode4 = (hashCode3 + (drawable2 == null ? 0 : drawable2.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.backgroundVisible ? 1 : 0)) * 31;
        String str = this.userText;
        int hashCode6 = (hashCode5 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.passwordText;
        int hashCode7 = (hashCode6 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.resetPasswordText;
        int hashCode8 = (hashCode7 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.resetPasswordTextColor;
        int hashCode9 = (hashCode8 + (num == null ? 0 : num.hashCode())) * 31;
        String str4 = this.rememberUserText;
        int hashCode10 = (hashCode9 + (str4 == null ? 0 : str4.hashCode())) * 31;
        ColorStateList colorStateList = this.rememberUserTextColor;
        int hashCode11 = (hashCode10 + (colorStateList == null ? 0 : colorStateList.hashCode())) * 31;
        ColorStateList colorStateList2 = this.rememberUserCheckColor;
        int hashCode12 = (hashCode11 + (colorStateList2 == null ? 0 : colorStateList2.hashCode())) * 31;
        String str5 = this.accessButtonText;
        int hashCode13 = (hashCode12 + (str5 == null ? 0 : str5.hashCode())) * 31;
        ColorStateList colorStateList3 = this.accessButtonTextColor;
        int hashCode14 = (hashCode13 + (colorStateList3 == null ? 0 : colorStateList3.hashCode())) * 31;
        Drawable drawable3 = this.accessButtonBackground;
        int hashCode15 = (hashCode14 + (drawable3 == null ? 0 : drawable3.hashCode())) * 31;
        String str6 = this.registerButtonText;
        int hashCode16 = (hashCode15 + (str6 == null ? 0 : str6.hashCode())) * 31;
        ColorStateList colorStateList4 = this.registerButtonTextColor;
        int hashCode17 = (hashCode16 + (colorStateList4 == null ? 0 : colorStateList4.hashCode())) * 31;
        String str7 = this.biometricsText;
        int hashCode18 = (hashCode17 + (str7 == null ? 0 : str7.hashCode())) * 31;
        Drawable drawable4 = this.biometricIcon;
        int hashCode19 = (hashCode18 + (drawable4 == null ? 0 : drawable4.hashCode())) * 31;
        Integer num2 = this.biometricsTextColor;
        int hashCode20 = (hashCode19 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Drawable drawable5 = this.biometricBackground;
        int hashCode21 = (hashCode20 + (drawable5 == null ? 0 : drawable5.hashCode())) * 31;
        // formMarginsDp and formInnerPaddingsDp are dereferenced without a null test, which holds
        // because the constructor guarantees both are non-null.
        return Float.floatToIntBits(this.formElevationDp) + ((this.formInnerPaddingsDp.hashCode() + ((this.formMarginsDp.hashCode() + hashCode21) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text begins with SLLoginUiConfiguration rather than the class name and prints every
        // field, drawables included, through their toString.
        return "SLLoginUiConfiguration(showLoadingShadow=" + this.showLoadingShadow + ", headerImage=" + this.headerImage + ", headerVisible=" + this.headerVisible + ", backgroundImage=" + this.backgroundImage + ", backgroundVisible=" + this.backgroundVisible + ", userText=" + this.userText + ", passwordText=" + this.passwordText + ", resetPasswordText=" + this.resetPasswordText + ", resetPasswordTextColor=" + this.resetPasswordTextColor + ", rememberUserText=" + this.rememberUserText + ", rememberUserTextColor=" + this.rememberUserTextColor + ", rememberUserCheckColor=" + this.rememberUserCheckColor + ", accessButtonText=" + this.accessButtonText + ", accessButtonTextColor=" + this.accessButtonTextColor + ", accessButtonBackground=" + this.accessButtonBackground + ", registerButtonText=" + this.registerButtonText + ", registerButtonTextColor=" + this.registerButtonTextColor + ", biometricsText=" + this.biometricsText + ", biometricIcon=" + this.biometricIcon + ", biometricsTextColor=" + this.biometricsTextColor + ", biometricBackground=" + this.biometricBackground + ", formMarginsDp=" + this.formMarginsDp + ", formInnerPaddingsDp=" + this.formInnerPaddingsDp + ", formElevationDp=" + this.formElevationDp + ')';
    }
}
