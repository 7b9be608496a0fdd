/*
 * Chooses a menu action from the functionId given at construction. Option 0 opens the cookie
 * policy. Option 1 logs the help link, closes the extra menu and switches the home screen to tab
 * 1. Option 2 logs and flips the settings dropdown. Any other id opens legal protection.
 */
package app.menu

import android.view.View
import com.rentevia.mobileui.ui.home.HomeFragment
import com.rentevia.mobileui.ui.menu.MenuFragment
import app.analytics.AnalyticsEvent

/**
 * Delegate listener to handle clicks on menu
 * @param functionId Select the delegate to call for the selected option
 */
internal class MenuFirstClickListener(
    private val fragment: MenuFragment,
    private val functionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (functionId) {
            0 -> fragment.openCookiesPolicy()
            1 -> {
                val viewModel = fragment.viewModel
                with(viewModel) {
                    postEvent(AnalyticsEvent.HelpLink.INSTANCE)
                }

                fragment.hideMoreMenu()

                val homeFragment: HomeFragment = fragment.parentFragment as HomeFragment
                // Navigation is skipped when HomeFragment's viewModel is null.
                homeFragment.viewModel?.navigateToTab(1)
            }

            2 -> {
                val viewModel = fragment.viewModel

                // This is captured before toggleDropdown, so the event records the pre-tap state.
                val expanded = fragment.dropdownExpanded

                with(viewModel) {
                    postEvent(AnalyticsEvent.SettingsToggle(expanded))
                }

                fragment.toggleDropdown()
            }

            else -> fragment.openLegalProtection()
        }
    }
}
