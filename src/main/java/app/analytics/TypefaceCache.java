/*
 * Loads a typeface from assets once per path and returns the cached Typeface on later calls with
 * that path.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceCache {
    public static TypefaceCache instance;

    // Typefaces loaded from assets, keyed by asset path
    public final HashMap<String, Typeface> typefaces = new HashMap<>();

    public final Typeface loadTypeface(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        HashMap<String, Typeface> hashMap = this.typefaces;
        // Testing with containsKey means each path is loaded at most once; if createFromAsset
        // throws for a missing asset, nothing is stored.
        if (!hashMap.containsKey(path)) {
            hashMap.put(path, Typeface.createFromAsset(context.getAssets(), path));
        }
        return hashMap.get(path);
    }
}
