/*
 * Casts a value to a nullable Int and passes it to showButtonPopup.
 */
package app.home

import com.rentevia.mobileui.ui.home.HomeFragment

internal class ShowButtonPopupRef(private val fragment: HomeFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        fragment.showButtonPopup(it as Int?)
    }
}
