package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.reflect.KClass

/**
 * Where a screen's view model comes from: the Koin definition of its class, kept in the screen's
 * (the fragment's) view-model store, so the screen gets the same instance until it is destroyed.
 */
class ViewModelSource(private val fragment: Fragment) {

    fun <T : ViewModel> get(type: KClass<T>): T = fragment.getViewModel(type)
}
