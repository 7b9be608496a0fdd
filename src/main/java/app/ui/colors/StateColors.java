/*
 * Static helpers that derive colours from an existing ColorStateList: doubling the alpha of chosen
 * state colours, building a three-entry ripple list from them, replacing null with a transparent
 * list and testing a state array for an id combination.
 */
package app.ui.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public final class StateColors {
    public static final int[] pressedState = {16842919};
    public static final int[] focusedState = {16842908};
    public static final int[] selectedPressedState = {16842913, 16842919};
    public static final int[] selectedState = {16842913};
    public static final int[] enabledPressedState = {16842910, 16842919};
    public static final String tag = StateColors.class.getSimpleName();

    /**
     * Example: alpha 64 becomes 128 and alpha 200 is capped at 255, with RGB unchanged; a null
     * list yields colour 0, whose doubled alpha stays 0.
     */
    public static int getColorWithAlpha(ColorStateList colorsList, int[] resId) {
        int colorForState = colorsList != null ? colorsList.getColorForState(resId, colorsList.getDefaultColor()) : 0;
        return ColorUtils.setAlphaComponent(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
    }

    public static ColorStateList createRippleColorStateList(ColorStateList colorsList) {
        // ColorStateList takes the first matching spec, so StateSet.NOTHING comes last as
        // fallback; each spec gets another state set's colour, e.g. the selectedState entry uses
        // the selectedPressedState colour.
        return new ColorStateList(new int[][]{selectedState, focusedState, StateSet.NOTHING}, new int[]{getColorWithAlpha(colorsList, selectedPressedState), getColorWithAlpha(colorsList, focusedState), getColorWithAlpha(colorsList, pressedState)});
    }

    public static ColorStateList validateColorStateList(ColorStateList colorsList) {
        if (colorsList != null) {
            // Only logs a warning; the list is returned unchanged in both branches.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorsList.getDefaultColor()) == 0 && Color.alpha(colorsList.getColorForState(enabledPressedState, 0)) != 0) {
                Log.w(tag, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
                return colorsList;
            }
            return colorsList;
        }
        return ColorStateList.valueOf(0);
    }

    /**
     * True only when resId holds 16842910, the first id in enabledPressedState, plus one of
     * 16842908, 16842919 or 16843623; e.g. {16842910, 16842919} gives true, {16842919} or an empty
     * array false.
     */
    public static boolean isEnabledAndActive(int[] resId) {
        boolean isEnabled = false;
        boolean isActive = false;
        for (int onState : resId) {
            if (onState == 16842910) {
                isEnabled = true;
            } else if (onState == 16842908 || onState == 16842919 || onState == 16843623) {
                isActive = true;
            }
        }
        if (isEnabled && isActive) {
            return true;
        }
        return false;
    }
}
