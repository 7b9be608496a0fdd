package listener

import android.view.View
import com.rentevia.mobileui.ui.home.HomeFragment

/**
 * Click listener of the home screen's side menu: the shade (llShadow, type 2) and the menu's close
 * button (moreButton, type 5). Either tap closes the menu. The type only
 * tells the two call sites apart; both act the same.
 */
class CloseMenuClickListener(private val type: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.closeMoreOptions()
    }
}
