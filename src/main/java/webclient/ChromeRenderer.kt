package webclient

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.rentevia.mobileui.ui.home.HomeFragment

/**
 * Chrome client that follows the page's load progress on the home screen's progress bar: shown
 * while loading, hidden once the page reaches 100.
 */
open class ChromeRenderer(private val fragment: HomeFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        fragment.binding?.progressBar?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }
}
