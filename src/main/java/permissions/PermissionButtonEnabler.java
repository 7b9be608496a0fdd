/*
 * Kotlin one-argument function over the consent rows that returns false at the first mandatory row
 * left inactive.
 */
package permissions;

import com.rentevia.mobileui.ui.permission.PermissionFragment;

import java.util.List;

import app.functions.ButtonEnablerFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import permission2.PermissionItem;

/**
 * The consent screen's confirm button is enabled only while every mandatory row is checked.
 */
public final class PermissionButtonEnabler extends Lambda<Boolean> implements ButtonEnablerFunction {
    public final PermissionFragment fragment;

    public PermissionButtonEnabler(PermissionFragment fragment) {
        // Lambda arity 1, for invoke's one list.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Boolean invoke(List<PermissionItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        for (PermissionItem item : items) {
            // Optional rows never block: [mandatory active, optional inactive] gives true.
            if (item.mandatory && !item.active) {
                return false;
            }
        }
        // An empty list has no such row and gives true.
        return true;
    }
}
