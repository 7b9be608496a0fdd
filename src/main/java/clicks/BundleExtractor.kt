package clicks

import android.view.View
import com.rentevia.mobileui.ui.home.HomeFragment

/**
 * Click listener of the side menu's close button (moreButton, type 5): closes the menu. Other
 * types toggle the menu.
 */
class BundleExtractor(private val type: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (type == 5) fragment.viewModel.closeMoreOptions() else fragment.showFabMenu()
    }
}
