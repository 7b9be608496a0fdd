/*
 * A TextView that, when inflated, loads three font files through the shared TypefaceCache instance
 * and applies one of them according to the android:textStyle value written on its own XML tag.
 */
package com.rentevia.mobileui.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.TypefaceCache;

public final class TextViewCustom extends AppCompatTextView {
    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface regular = null;
        Typeface semibold = null;
        Typeface light = null;
        // The shared instance is created lazily before each lookup, so all three loads below go
        // through the same TypefaceCache object once it exists.
        if (TypefaceCache.instance == null) {
            TypefaceCache.instance = new TypefaceCache();
        }
        TypefaceCache typefaceCache = TypefaceCache.instance;
        if (typefaceCache != null) {
            regular = typefaceCache.loadTypeface(context, "fonts/proximanova_regular.otf");
        }
        if (TypefaceCache.instance == null) {
            TypefaceCache.instance = new TypefaceCache();
        }
        TypefaceCache typefaceCache2 = TypefaceCache.instance;
        if (typefaceCache2 != null) {
            semibold = typefaceCache2.loadTypeface(context, "fonts/proximanova_semibold.otf");
        }
        if (TypefaceCache.instance == null) {
            TypefaceCache.instance = new TypefaceCache();
        }
        TypefaceCache typefaceCache3 = TypefaceCache.instance;
        if (typefaceCache3 != null) {
            light = typefaceCache3.loadTypeface(context, "fonts/proximanova_light.otf");
        }
        // textStyle is read as a raw integer from this tag's own attributes and defaults to 0 when
        // absent. In Android's encoding, 1 (bold) selects semibold and 2 (italic) selects light.
        // Anything else, including 0 and 3 (bold|italic), falls back to regular.
        int parameter = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
        if (parameter == 1) {
            setTypeface(semibold);
        } else if (parameter != 2) {
            setTypeface(regular);
        } else {
            setTypeface(light);
        }
    }
}
