package com.rentevia.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.rentevia.webview.js.JSMessage

/**
 * The portal's web view. Pages talk to the app through the `RenteViaApp` bridge
 * (`RenteViaApp.postMessage(action, payload)`); each message reaches the listener set with
 * setOnReceiveJSListener on the main thread.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class RenteViaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * When true, a full load adds the device language as the `language` query parameter unless
     * the URL already has one.
     */
    @JvmField
    var appendLanguage = true

    private var onReceiveJSListener: ((JSMessage) -> Unit)? = null

    init {
        addJavascriptInterface(JsBridge(), BRIDGE_NAME)
    }

    fun setOnReceiveJSListener(listener: ((JSMessage) -> Unit)?) {
        onReceiveJSListener = listener
    }

    /**
     * The bridge is called on a background thread of the web view; the message is handed on on
     * the main thread. A message without an action is dropped.
     */
    fun receiveMessage(action: String?, payload: String?) {
        if (action.isNullOrEmpty()) return
        val message = JSMessage(action, payload)
        Handler(Looper.getMainLooper()).post { onReceiveJSListener?.invoke(message) }
    }

    inner class JsBridge {
        @JavascriptInterface
        fun postMessage(action: String?, payload: String?) = receiveMessage(action, payload)
    }

    companion object {
        /** Name under which pages find the bridge object. */
        const val BRIDGE_NAME = "RenteViaApp"
    }
}
