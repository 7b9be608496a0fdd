package permissions;

import com.rentevia.mobileui.ui.permission.PermissionFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import permission2.PermissionItem;

/**
 * The consent screen's confirm button: hands the rows, as the user left them, to the view model.
 */
public final class PermissionClickListener extends Lambda<Unit> implements Function1<List<PermissionItem>, Unit> {
    public final PermissionFragment fragment;

    public PermissionClickListener(PermissionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(List<PermissionItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        ((PermissionViewModel) fragment.getViewModel()).confirm(items);
        return Unit.INSTANCE;
    }
}
