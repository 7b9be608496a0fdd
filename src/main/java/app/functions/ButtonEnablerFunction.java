package app.functions;

import java.util.List;

import kotlin.jvm.functions.Function1;

import permission2.PermissionItem;

/**
 * Decides from the current rows of a permission list whether its button may be pressed.
 */
public interface ButtonEnablerFunction extends Function1<List<PermissionItem>, Boolean> {
}
