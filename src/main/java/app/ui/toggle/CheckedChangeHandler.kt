/*
 * Dispatches switch changes by kind. Kind 0 delegates to a listener passed as target, and any
 * other kind treats target as the menu fragment. For the menu's switch, only user presses are
 * acted on: an analytics event is sent, a permission check is launched in the view model's scope,
 * and the new state is reported to the home web view through a tracking script.
 */
package app.ui.toggle

import android.webkit.WebView
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.menu.NotificationPermissionHandler
import app.menu.PermissionsOutsideCoroutine
import com.google.android.material.chip.Chip
import com.rentevia.apc.R
import com.rentevia.mobileui.ui.home.HomeFragment
import com.rentevia.mobileui.ui.menu.MenuFragment
import kotlinx.coroutines.launch

class CheckedChangeHandler
(
    val kind: Int,
    val target: Any,
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Kind 0 forwards to the chip's own listener; any other kind handles the menu's notifications switch
        when (kind) {
            0 -> {
                (target as CompoundButton.OnCheckedChangeListener).onCheckedChanged(button, isChecked)
            }
            else -> {
                val fragment = target as MenuFragment
                val locationPermissions = MenuFragment.LOCATION_PERMISSIONS
                // Changes made from code while the button is not pressed are ignored here.
                if (button.isPressed) {
                    fragment.viewModel.sendAnalyticEvent(AnalyticsEvent.PreferencesNotificationsToggle(isChecked))
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        PermissionsOutsideCoroutine(viewModel, NotificationPermissionHandler(viewModel, isChecked))
                    }
                    val status: String =
                        (if (isChecked) "on" else "off")

                    // This assumes the menu sits inside a HomeFragment, otherwise the cast throws.
                    // The web view is looked up in that fragment's parent and the script is
                    // skipped if no view is found.
                    val homeFragment = fragment.parentFragment as HomeFragment
                    homeFragment.parentFragment?.view?.findViewById<WebView>(R.id.wbvHome)
                        ?.evaluateJavascript(
                            fragment.selectorTrackingScript
                                .replace("@service@", "notificaciones", false)
                                .replace("@state@", status, false),
                            null
                        )

                }
            }
        }
    }
}
