/*
 * Bound reference to onGoogleTagManager that runs the received string as JavaScript in the
 * fragment's web view; nothing happens when the binding or web view is null.
 */
package app.home;

import android.webkit.WebView;

import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.webview.view.RenteViaWebView;

import app.databinding.AssistantState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EvaluateScriptAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public EvaluateScriptAction(Object obj) {
        super(1, obj, HomeFragment.class, "onGoogleTagManager", "onGoogleTagManager(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        WebView webView;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        AssistantState assistantState = ((HomeFragment) this.receiver).binding;
        if (assistantState != null && (webView = (RenteViaWebView) assistantState.webView) != null) {
            // The null callback discards the script's result. WebView calls like this must run on
            // the thread that owns the view.
            webView.evaluateJavascript(str, null);
        }
        return Unit.INSTANCE;
    }
}
