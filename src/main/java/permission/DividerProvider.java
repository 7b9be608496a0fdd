/*
 * A zero-argument Kotlin function that builds a vertical RecyclerView divider for the permission
 * layout, using the layout's context and the shape_divider drawable, and returns it as an Object.
 */
package permission;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.rentevia.aas.permission.PermissionLayout;
import com.rentevia.apc.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DividerProvider extends Lambda implements Function0 {
    public final PermissionLayout layout;

    @Override
    public final Object invoke() {
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(layout.getContext(), DividerItemDecoration.VERTICAL);

        Context context = layout.getContext();

        int n = R.drawable.shape_divider;

        Drawable drawable = ContextCompat.getDrawable(context, n);

        // Throws here if the drawable cannot be resolved, before the decoration is configured.
        Intrinsics.checkNotNull(drawable);

        itemDecoration.setDrawable(drawable);

        return itemDecoration;
    }

    public DividerProvider(final PermissionLayout permissionLayout) {
        // The 0 passed to Lambda is this function's arity.
        super(0);

        this.layout = permissionLayout;
    }
}
