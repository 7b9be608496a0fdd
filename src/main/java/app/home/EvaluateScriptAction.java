package app.home;

import android.webkit.WebView;

import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.webview.view.RenteViaWebView;

import app.databinding.AssistantState;
import yc.Function1;
import oc.Unit;
import zc.Intrinsics;

/**
 * Bound call to onGoogleTagManager. It runs the string as JavaScript in the current page and
 * discards the result.
 */
public final class EvaluateScriptAction extends zc.i_2 implements Function1 {
    public EvaluateScriptAction(Object obj) {
        super(1, obj, HomeFragment.class, "onGoogleTagManager", "onGoogleTagManager(Ljava/lang/String;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        WebView webView;
        String str = (String) obj;
        Intrinsics.f(str, "p0");
        AssistantState assistantState = ((HomeFragment) this.e).binding;
        // Nothing runs when the binding or web view is gone, and the script is dropped.
        if (assistantState != null && (webView = (RenteViaWebView) assistantState.webView) != null) {
            webView.evaluateJavascript(str, null);
        }
        return Unit.INSTANCE;
    }
}
