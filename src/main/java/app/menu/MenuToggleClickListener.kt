/*
 * Runs one of five menu actions chosen by the functionId set at construction. Option 0 logs,
 * closes the extra menu and switches home to tab 2. Option 1 logs and then logs the user out.
 * Option 2 logs the current settings state before toggling it. Option 3 opens accessibility, and
 * any other id opens legal information.
 */
package app.menu

import android.view.View
import com.rentevia.mobileui.ui.home.HomeFragment
import com.rentevia.mobileui.ui.menu.MenuFragment
import app.menu.MenuAnalytics as AnalyticsEvent

/**
 * Delegate listener to handle action on menu [MenuFragment]
 * @param functionId Select the delegate to call for the selected option
 */
internal class MenuToggleClickListener(
    private val fragment: MenuFragment,
    private val functionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (functionId) {
            0 -> {
                val viewModel = fragment.viewModel
                with(viewModel) {
                    postEvent(AnalyticsEvent.ContractProductsLink)
                }

                fragment.hideMoreMenu()

                val homeFragment: HomeFragment = fragment.parentFragment as HomeFragment
                homeFragment.viewModel?.navigateToTab(2)
            }

            1 -> {
                val viewModel = fragment.viewModel
                with(viewModel) {
                    postEvent(AnalyticsEvent.CloseSessionLink)
                }
                fragment.hideMoreMenu()
                // The menu is hidden before logout so that it is not left open over whatever
                // screen the logout leads to.
                fragment.viewModel.logout()
            }

            2 -> {
                val viewModel = fragment.viewModel

                // This is read before toggleSettingsSection, so the event carries the state prior
                // to this tap.
                val expanded = fragment.settingsExpanded

                with(viewModel) {
                    postEvent(AnalyticsEvent.AgencyToggle(expanded))
                }

                fragment.toggleSettingsSection()
            }

            3 -> fragment.openAccessibility()
            else -> fragment.openLegalInformation()
        }
    }
}
