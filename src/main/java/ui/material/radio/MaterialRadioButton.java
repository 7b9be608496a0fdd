/*
 * A radio button whose button tint comes either from a styled attribute or from colors derived
 * from the theme's surface, on-surface and control-activated colors. The constructor reads the
 * styled attributes once. onAttachedToWindow applies the theme tint only when the flag is set and
 * no tint exists, and setUseMaterialThemeColors turns it on or off. The theme tint list is built
 * on first use and cached in tintList.
 */
package ui.material.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.rentevia.apc.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;

import androidx.core.widget.CompoundButtonCompat;


public final class MaterialRadioButton extends AppCompatRadioButton {
   private static final int DEF_STYLE_RES;
   public static final int[][] COLOR_STATES;
   public ColorStateList tintList;
   public boolean useMaterialThemeColors;

   public MaterialRadioButton(Context context, AttributeSet attrs) {
      // The context is wrapped with the theme overlay before super, so this view and getContext()
      // below resolve attributes against the overlaid theme.
      super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, DEF_STYLE_RES), attrs);
      Context context2 = this.getContext();
      TypedArray a = ThemeEnforcement.obtainStyledAttributes(context2, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, DEF_STYLE_RES);
      // Index 0 is applied as the button tint only when present; when it is absent, the tint is
      // left as it is.
      if (a.hasValue(0)) {
         CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, a, 0));
      }

      // The flag is only stored here, and onAttachedToWindow acts on it later.
      this.useMaterialThemeColors = a.getBoolean(1, false);
      a.recycle();
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // A tint that is already set, such as one from index 0, takes precedence: theme colors are
      // applied only when there is no tint.
      if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      // Turning the flag off sets the button tint to null, which also removes a tint set from
      // attributes.
      CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? this.getMaterialThemeColorsTintList() : null);
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.tintList == null) {
         int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
         int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
         int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
         int[] themeColors = new int[4];
         // Each color is colorControlActivated or colorOnSurface layered over colorSurface at the
         // given alpha. The entries pair by index with the state sets in COLOR_STATES, and the
         // last two are identical.
         themeColors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0F);
         themeColors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54F);
         themeColors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
         themeColors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
         this.tintList = new ColorStateList(COLOR_STATES, themeColors);
      }

      return this.tintList;
   }

   static {
      DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
      // ColorStateList uses the first state set that matches, and a negative value requires that
      // state to be absent, so these four sets cover every combination of the two states in a
      // fixed order.
      COLOR_STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   }
}
