/*
 * Holds paints, a path and colours for drawing a shadow from one base colour. setBaseColor derives
 * three alpha variants and applies the ambient one to ambientPaint. The static arrays are shared
 * by every instance.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {

    public final Path shadowPath = new Path();
    public final Paint transparentPaint;
    public final Paint blurPaint;
    public final Paint ambientPaint;
    public final Paint blurCopyPaint;
    public int ambientColor;
    public int penumbraColor;
    public int umbraColor;

    public ShadowPainter() {
        this.transparentPaint = new Paint();
        ambientPaint = new Paint();

        // ambientPaint must already exist here, since setBaseColor writes its colour.
        setBaseColor(Color.BLACK);
        transparentPaint.setColor(Color.TRANSPARENT);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy is made after the style is set, so it starts with dither and fill as well.
        blurCopyPaint = new Paint(blurPaint);
    }

    public final void setBaseColor(@ColorInt int color) {
        // Only alpha changes; for example, black with alpha 68 becomes 0x44000000, and umbra alpha
        // 0 gives a fully transparent colour.
        ambientColor = ColorUtils.setAlphaComponent(color, SHADOW_ALPHA_AMBIENT);
        penumbraColor = ColorUtils.setAlphaComponent(color, SHADOW_ALPHA_PENUMBRA);
        umbraColor = ColorUtils.setAlphaComponent(color, SHADOW_ALPHA_UMBRA);
        ambientPaint.setColor(ambientColor);
    }

    private static final int SHADOW_ALPHA_AMBIENT = 68;
    private static final int SHADOW_ALPHA_PENUMBRA = 20;
    private static final int SHADOW_ALPHA_UMBRA = 0;
    /**
     * These arrays start zero-filled, which is transparent black. gradientStops repeats 0, so its
     * first two colours share a position.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = new float[] {0.0F, .5F, 1F};
    public static final int[] gradientColors = new int[4];
    public static final float[] gradientStops = new float[] {0.0F, .0F, .5F, 1F};
}
