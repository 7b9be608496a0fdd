package app.home;

import android.webkit.WebView;

import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.webview.view.RenteViaWebView;

import app.databinding.AssistantState;
import yc.Function1;
import oc.Unit;
import zc.Intrinsics;

/**
 * Bound call to onInternalUrl. It hides the overlay and routes the current page by script without
 * a full load, so no query params, language or x-request-id are added.
 */
public final class LoadInternalUrlAction extends zc.i_2 implements Function1 {
    public LoadInternalUrlAction(Object obj) {
        super(1, obj, HomeFragment.class, "onInternalUrl", "onInternalUrl(Ljava/lang/String;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        WebView webView;
        String str = (String) obj;
        Intrinsics.f(str, "p0");
        HomeFragment homeFragment = (HomeFragment) this.e;
        int i = HomeFragment.DEFAULT_FLAG;
        homeFragment.setOverlayVisible(false);
        AssistantState assistantState = homeFragment.binding;
        // Without a binding or web view the URL is dropped and nothing is loaded.
        if (assistantState != null && (webView = (RenteViaWebView) assistantState.webView) != null) {
            webView.evaluateJavascript(gd.i_2.H(homeFragment.navigateScript, homeFragment.urlFormat, str, false), null);
        }
        return Unit.INSTANCE;
    }
}
