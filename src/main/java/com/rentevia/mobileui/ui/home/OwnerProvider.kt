package com.rentevia.mobileui.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import support.CardViewAttributes

/**
 * Supplies the ViewModelStoreOwner that CardViewAttributes.ownerOf selects for the fragment.
 */
class OwnerProvider(private val fragment: HomeFragment) : Function0<ViewModelStoreOwner> {

  override fun invoke(): ViewModelStoreOwner {
    return CardViewAttributes.ownerOf(fragment)
  }
}
