/*
 * Turns a map of permission names to grant flags into a map of PermissionState values, using the
 * holder's fragment to decide whether a refused permission should be explained.
 */
package app.permissions;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionRequester extends FragmentHolder {
    public final PermissionResultHandler resultHandler;

    /**
     * Builds a new HashMap from the input without modifying it; an empty input yields an empty
     * map.
     */
    final class PermissionResultHandler extends Lambda implements Function1 {
        PermissionResultHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Map permissionsResult = (Map) obj;
            Intrinsics.checkNotNullParameter(permissionsResult, "permissionsResult");
            HashMap map = new HashMap();
            Iterator iterator = permissionsResult.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String permission = (String) entry.getKey();
                // A null value in the input map throws on unboxing.
                boolean isGranted = ((Boolean) entry.getValue()).booleanValue();
                Intrinsics.checkNotNullParameter(permission, "permission");
                Fragment fragment = PermissionRequester.this.fragment;
                // With no fragment attached the rationale is null and counts as false, so refused
                // permissions then map to NOT_GRANTED.
                Boolean shouldShowRequestPermissionRationale = fragment == null ? null : Boolean.valueOf(fragment.shouldShowRequestPermissionRationale(permission));

                // Example: {"a" → false} with a fragment whose
                // shouldShowRequestPermissionRationale("a") returns true gives
                // NOT_GRANTED_SHOULD_EXPLAIN; {"a" → true} gives GRANTED whatever the rationale.
                map.put(permission, isGranted ? PermissionState.GRANTED : (shouldShowRequestPermissionRationale == null ? false : shouldShowRequestPermissionRationale.booleanValue()) ? PermissionState.NOT_GRANTED_SHOULD_EXPLAIN : PermissionState.NOT_GRANTED);
            }
            return map;
        }
    }

    public PermissionRequester() {
        super();
        this.resultHandler = new PermissionResultHandler();
    }
}
