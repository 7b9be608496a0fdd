package permission;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.l_2;

import com.rentevia.aas.permission.PermissionLayout;
import com.rentevia.apc.R;

import yc.Function0;

import zc.Intrinsics;
import zc.Lambda;

/**
 * Builds a list divider decoration from the layout's context and the divider shape drawable.
 */
public final class DividerProvider extends Lambda implements Function0 {
    public final PermissionLayout layout;

    @Override
    public final Object invoke() {
        // Each call creates a new decoration object.
        final l_2 itemDecoration = new l_2(layout.getContext());

        Context context = layout.getContext();

        int n = R.drawable.shape_divider;

        // Reads the helper's static field before loading the drawable.
        Object unused = z.a_2.a;

        Drawable drawable = z.a_2.b_2.b(context, n);

        Intrinsics.c(drawable);

        itemDecoration.a = drawable;

        return itemDecoration;
    }

    public DividerProvider(final PermissionLayout permissionLayout) {
        super(0);

        this.layout = permissionLayout;
    }
}
