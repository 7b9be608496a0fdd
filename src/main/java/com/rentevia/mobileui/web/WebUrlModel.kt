package com.rentevia.mobileui.web

import app.webview.WebViewParam

/**
 * A page for the home web view: its URL, the parameters of a full load (query parameters or
 * headers) and whether it must be fully loaded even when a page is already shown.
 */
data class WebUrlModel(
    @JvmField val url: String,
    @JvmField val params: List<WebViewParam>,
    @JvmField val forceLoad: Boolean? = false
)
