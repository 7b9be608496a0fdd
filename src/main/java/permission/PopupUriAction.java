/*
 * A one-argument function that serves as the adapter's onLinkClick. It finds the permission popup
 * inside itemView, gives it the clicked Uri and makes it visible, then returns Unit.
 */
package permission;

import android.net.Uri;
import android.view.View;

import com.rentevia.aas.permission.PermissionPopupLayout;
import com.rentevia.apc.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopupUriAction extends Lambda implements Function1 {
    public final View itemView;

    public PopupUriAction(final View view) {
        super(1);
        itemView = view;
    }

    @Override
    public final Object invoke(Object uriObj) {

        Uri uri = (Uri) uriObj;

        View itemView = this.itemView;

        Intrinsics.checkNotNullParameter(uri, "uri");

        // If itemView has no view with this id, findViewById returns null and the next line
        // throws.
        final PermissionPopupLayout permissionPopupLayout = itemView.findViewById(R.id.plPermissionPopUp);
        permissionPopupLayout.setUri(uri);
        // 0 is View.VISIBLE.
        permissionPopupLayout.setVisibility(0);

        return Unit.INSTANCE;
    }
}
