/*
 * Dispatches a menu tap on a functionId that is fixed when the listener is built. Options 0 and 1
 * log an analytics event, close the extra menu and switch the home screen to tab 0 or tab 3.
 * Option 2 logs the help toggle and then expands or collapses the help section. Any other id opens
 * the privacy policy.
 */
package app.menu

import android.view.View
import com.rentevia.mobileui.ui.home.HomeFragment
import com.rentevia.mobileui.ui.menu.MenuFragment
import app.menu.MenuAnalytics as AnalyticsEvent

/**
 * Delegate listener to handle action on menu
 * @param functionId Select the delegate to call for the selected option
 */
internal class MenuActionClickListener(
    private val fragment: MenuFragment,
    private val functionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (functionId) {
            0 -> {
                val viewModel = fragment.viewModel
                with(viewModel) {
                    postEvent(AnalyticsEvent.MedicalChartLink)
                }
                fragment.hideMoreMenu()
                val homeFragment: HomeFragment = fragment.parentFragment as HomeFragment
                // HomeFragment's viewModel can be null; in that case the menu still closes but the
                // tab does not change.
                homeFragment.viewModel?.navigateToTab(0)
            }

            1 -> {
                val viewModel = fragment.viewModel
                with(viewModel) {
                    postEvent(AnalyticsEvent.ProfileLink)
                }
                fragment.hideMoreMenu()
                val homeFragment: HomeFragment = fragment.parentFragment as HomeFragment
                homeFragment.viewModel?.navigateToTab(3)
            }

            2 -> {
                val viewModel = fragment.viewModel

                // This is read before toggleHelpSection, so the event carries the state as it was
                // before this tap, for example false when the section is about to open.
                val expanded = fragment.helpExpanded

                with(viewModel) {
                    postEvent(AnalyticsEvent.HelpToggle(expanded))
                }

                fragment.toggleHelpSection()
            }

            else -> fragment.openPrivacyPolicy()
        }
    }
}
