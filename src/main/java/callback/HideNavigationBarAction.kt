package callback

import android.view.View
import com.rentevia.mobileui.ui.home.HomeFragment

/**
 * Given to HomeViewModel as hideNavigationBar: true hides the home screen's bottom navigation,
 * false shows it again. Does nothing while the fragment has no view.
 */
class HideNavigationBarAction(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(hide: Boolean) {
        fragment.binding?.bottomNavigation?.visibility = if (hide) View.GONE else View.VISIBLE
    }
}
