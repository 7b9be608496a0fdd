/*
 * Hands Koin the home fragment as its view-model store owner.
 */
package com.rentevia.mobileui.ui.home

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val fragment: HomeFragment) : Function0<ViewModelStoreOwner> {

  override fun invoke(): ViewModelStoreOwner {
    return fragment
  }
}
