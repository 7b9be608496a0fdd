@file:JvmName("ApiResults")

package network.util

import com.google.gson.JsonParser
import network.ApiResponse
import retrofit2.Response

/**
 * Wraps any HTTP response as a successful Result of ApiResponse(code, body). The body of an error
 * status is its error body, parsed as JSON when it is JSON, else its text (null when empty); the
 * caller judges the status.
 */
fun toApiResult(response: Response<*>): Result<Any?> {
    if (response.isSuccessful) return Result.success(ApiResponse(response.code(), response.body()))
    val text = response.errorBody()?.string()
    val body: Any? = if (text.isNullOrBlank()) null else try {
        JsonParser.parseString(text)
    } catch (e: RuntimeException) {
        text
    }
    return Result.success(ApiResponse(response.code(), body))
}
