package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import org.koin.android.ext.android.getKoin
import router.RouterNavigator

/**
 * The activity base: hosts the navigation graph of [navGraphId] (or [getNavigationId]) and hands
 * the graph's controller and this activity to the [RouterNavigator] resolved from Koin.
 */
abstract class NavHostActivity : AppCompatActivity() {

    @JvmField
    val router: Lazy<RouterNavigator> = lazy { getKoin().get<RouterNavigator>(RouterNavigator::class, null, null) }

    open val navGraphId: Int
        get() = getNavigationId()

    open fun getNavigationId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = NAV_HOST_ID }
        setContentView(container)
        val host = supportFragmentManager.findFragmentById(NAV_HOST_ID) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                supportFragmentManager.beginTransaction().replace(NAV_HOST_ID, it)
                    .setPrimaryNavigationFragment(it).commitNow()
            }
        router.value.navController = host.navController
        router.value.activity = this
    }

    /** The router is one for the app: it follows the activity in front. */
    override fun onResume() {
        super.onResume()
        (supportFragmentManager.findFragmentById(NAV_HOST_ID) as NavHostFragment?)?.let {
            router.value.navController = it.navController
            router.value.activity = this
        }
    }

    companion object {
        const val NAV_HOST_ID = 0x7f0affff
    }
}
