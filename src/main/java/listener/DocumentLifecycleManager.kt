package listener

import android.view.View
import com.rentevia.mobileui.ui.home.HomeFragment

/**
 * Click listener of the home screen's shade (llShadow, type 2): a tap outside the side menu
 * closes it. Other types toggle the menu.
 */
class DocumentLifecycleManager(private val type: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (type == 2) fragment.viewModel.closeMoreOptions() else fragment.showFabMenu()
    }
}
