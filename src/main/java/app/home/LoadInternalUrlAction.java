/*
 * Bound reference to onInternalUrl that hides the overlay and then navigates the already loaded
 * page in place. It fills the URL into navigateScript and evaluates the result, with no new page
 * load.
 */
package app.home;

import android.webkit.WebView;

import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.webview.view.RenteViaWebView;

import app.databinding.AssistantState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoadInternalUrlAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public LoadInternalUrlAction(Object obj) {
        super(1, obj, HomeFragment.class, "onInternalUrl", "onInternalUrl(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        WebView webView;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        HomeFragment homeFragment = (HomeFragment) this.receiver;
        int i = HomeFragment.DEFAULT_FLAG;
        // The overlay is hidden even when no web view is available.
        homeFragment.setOverlayVisible(false);
        AssistantState assistantState = homeFragment.binding;
        if (assistantState != null && (webView = (RenteViaWebView) assistantState.webView) != null) {
            // String.replace substitutes every occurrence of urlFormat literally. For example, a
            // script "go('{u}')" with urlFormat "{u}" and "/a" becomes "go('/a')".
            webView.evaluateJavascript(homeFragment.navigateScript.replace(homeFragment.urlFormat, str), null);
        }
        return Unit.INSTANCE;
    }
}
