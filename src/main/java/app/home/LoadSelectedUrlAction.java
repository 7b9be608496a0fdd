/*
 * Bound reference to onSelectedOptionLoadUrl that shows a WebUrlModel in the fragment's web view.
 * When the view already holds a page and forceLoad is not TRUE, it navigates in place through
 * navigateScript, as LoadInternalUrlAction does. Otherwise it makes a full load: it turns
 * non-header params into query parameters, may add a language tag, and sends the header params
 * plus a fresh x-request-id as request headers.
 */
package app.home;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import com.rentevia.mobileui.ui.home.HomeFragment;
import com.rentevia.mobileui.web.WebUrlModel;
import com.rentevia.webview.view.RenteViaWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import app.databinding.AssistantState;
import app.locale.LocaleHelper;
import app.webview.WebViewParam;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoadSelectedUrlAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public LoadSelectedUrlAction(Object obj) {
        super(1, obj, HomeFragment.class, "onSelectedOptionLoadUrl", "onSelectedOptionLoadUrl(Lcom/rentevia/mobileui/web/WebUrlModel;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        WebView webView;
        WebView webView2;
        WebUrlModel webUrlModel = (WebUrlModel) obj;
        Intrinsics.checkNotNullParameter(webUrlModel, "p0");
        HomeFragment homeFragment = (HomeFragment) this.receiver;
        int i = HomeFragment.DEFAULT_FLAG;
        boolean z = false;
        // The overlay is hidden on every path, including when no web view exists.
        homeFragment.setOverlayVisible(false);
        AssistantState assistantState = homeFragment.binding;
        String url = null;
        String str = webUrlModel.url;
        if (assistantState != null && (webView2 = (RenteViaWebView) assistantState.webView) != null) {
            url = webView2.getUrl();
        }
        // forceLoad null and FALSE both mean in-page navigation. A view with no page yet, where
        // getUrl is null, always gets a full load, because the script needs a loaded page to run
        // in.
        if (url != null && !Intrinsics.areEqual(webUrlModel.forceLoad, Boolean.TRUE)) {
            AssistantState assistantState2 = homeFragment.binding;
            if (assistantState2 != null && (webView = (RenteViaWebView) assistantState2.webView) != null) {
                webView.evaluateJavascript(homeFragment.navigateScript.replace(homeFragment.urlFormat, str), null);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        AssistantState assistantState3 = homeFragment.binding;
        if (assistantState3 != null) {
            RenteViaWebView renteViaWebView = (RenteViaWebView) assistantState3.webView;
            if (renteViaWebView != null) {
                // The list is copied to an array so both passes below read the same snapshot in
                // list order.
                WebViewParam[] webViewParamArr = (WebViewParam[]) webUrlModel.params.toArray(new WebViewParam[0]);
                WebViewParam[] webViewParamArr2 = (WebViewParam[]) Arrays.copyOf(webViewParamArr, webViewParamArr.length);
                Intrinsics.checkNotNullParameter(str, "url");
                Intrinsics.checkNotNullParameter(webViewParamArr2, "params");
                Uri.Builder buildUpon = Uri.parse(str).buildUpon();
                ArrayList arrayList = new ArrayList();
                int length = webViewParamArr2.length;
                int i2 = 0;
                // First pass: only non-header params, in their original order.
                while (i2 < length) {
                    WebViewParam webViewParam = webViewParamArr2[i2];
                    i2++;
                    if (!webViewParam.isHeader) {
                        arrayList.add(webViewParam);
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    WebViewParam webViewParam2 = (WebViewParam) it.next();
                    buildUpon.appendQueryParameter(webViewParam2.key, webViewParam2.value);
                }
                Intrinsics.checkNotNullExpressionValue(buildUpon, "builder");
                if (renteViaWebView.appendLanguage) {
                    // Adds the device language unless the url already carries one
                    String queryParameter = buildUpon.build().getQueryParameter("language");
                    // A language already in the URL or given as a param wins, and an empty value
                    // counts as absent.
                    if (queryParameter == null || queryParameter.length() == 0) {
                        // From API 24, the first entry of the configuration's LocaleList is used;
                        // older versions read Configuration.locale. toLanguageTag yields a BCP 47
                        // tag such as "es-MX".
                        buildUpon.appendQueryParameter("language",
                                (Build.VERSION.SDK_INT >= 24
                                ? LocaleHelper.firstLocale(renteViaWebView.getContext().getApplicationContext().getResources().getConfiguration().getLocales())
                                : renteViaWebView.getContext().getApplicationContext().getResources().getConfiguration().locale)
                                .toLanguageTag());
                    }
                }
                String builder = buildUpon.build().toString();
                Intrinsics.checkNotNullExpressionValue(builder, "builder.build()\n            .toString()");
                HashMap hashMap = new HashMap();
                ArrayList arrayList2 = new ArrayList();
                int length2 = webViewParamArr2.length;
                int i3 = 0;
                // Second pass: only header params.
                while (i3 < length2) {
                    WebViewParam webViewParam3 = webViewParamArr2[i3];
                    i3++;
                    if (webViewParam3.isHeader) {
                        arrayList2.add(webViewParam3);
                    }
                }
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    WebViewParam webViewParam4 = (WebViewParam) it2.next();
                    // In a HashMap, a repeated header key keeps the last value.
                    hashMap.put(webViewParam4.key, webViewParam4.value);
                }
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                // A new random id is created for every full load. It replaces any header param
                // whose key is exactly "x-request-id".
                hashMap.put("x-request-id", uuid);
                if (!hashMap.isEmpty()) {
                    z = true;
                }
                if (z) {
                    // The headers go only with this request, not with later navigations inside the
                    // page.
                    renteViaWebView.loadUrl(builder, hashMap);
                } else {
                    renteViaWebView.loadUrl(builder);
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
