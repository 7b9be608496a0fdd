package com.rentevia.webview.js

import com.google.gson.Gson

/**
 * Message model that will be comunicating with JS.
 */
data class JSMessage(val action: String, val payload: String?) {


    /**
     * Parses the payload with GSON.
     * Returns null when the payload cannot be parsed.
     */
    fun <T> getPayloadObject(clazz: Class<T>): T? {
        return try {
            Gson().fromJson(payload, clazz)
        } catch (e: Exception) {
            // Any exception while parsing is logged and turned into a null result instead of
            // propagating.
            e.printStackTrace()
            null
        }
    }
}
