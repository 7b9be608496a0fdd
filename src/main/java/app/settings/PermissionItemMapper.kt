/*
 * Casts a stored preference's data to PermissionItem and throws if the type differs.
 */
package app.settings

import api.model.PreferenceModel
import permission2.PermissionItem

object PermissionItemMapper : (PreferenceModel) -> PermissionItem {
    override fun invoke(it: PreferenceModel) = it.data as PermissionItem
}
