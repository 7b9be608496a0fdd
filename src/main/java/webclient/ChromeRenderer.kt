package webclient

import android.webkit.WebChromeClient
import com.rentevia.mobileui.ui.home.HomeFragment

/**
 * The home web view's first chrome client. The home screen replaces it right after with its own
 * HomeWebChromeClient, so it adds nothing to WebChromeClient.
 */
class ChromeRenderer(fragment: HomeFragment) : WebChromeClient()
