package com.rentevia.aas.permission

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import com.rentevia.apc.R

/**
 * The popup over a permission list: shows the page a row's link points at, with a close button.
 * A link without a host (such as "/f/informacion-legal") is resolved against the insurer's site.
 */
class PermissionPopupLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        const val BASE_URL = "https://www.insurer.example"
    }

    private var dismissListener: Function0<*>? = null
    private val webView: WebView

    /**
     * Setting it loads the page; the popup's visibility is left to the caller.
     */
    var uri: Uri? = null
        set(value) {
            field = value
            value?.let { webView.loadUrl(urlOf(it)) }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_permission_popup, this, true)
        webView = findViewById<WebView>(R.id.wvPermissionPopUp)!!
        // Closing hides the popup first, so the listener finds the list ready to be shown again.
        findViewById<Button>(R.id.bPermissionPopUpClose)!!.setOnClickListener {
            visibility = GONE
            dismissListener?.invoke()
        }
    }

    fun setDismissListener(listener: Function0<*>) {
        dismissListener = listener
    }

    private fun urlOf(uri: Uri): String =
        if (uri.scheme.isNullOrEmpty()) BASE_URL + uri.toString() else uri.toString()
}
