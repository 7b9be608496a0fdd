package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import permission2.PermissionItem;

/**
 * A permission list's item-checked listener: each toggled row goes to the wrapped function (on the
 * settings screen, PreferenceToggler, which saves it at once).
 */
public final class ItemCheckedDispatcher extends Lambda<Unit> implements Function1<PermissionItem, Unit> {
    public final Function1<? super PermissionItem, ?> toggler;

    public ItemCheckedDispatcher(Function1<? super PermissionItem, ?> toggler) {
        super(1);
        this.toggler = toggler;
    }

    @Override
    public final Unit invoke(PermissionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        toggler.invoke(item);
        return Unit.INSTANCE;
    }
}
