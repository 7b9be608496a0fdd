/*
 * Gives every HTTP verb one suspend method per body style: an object body passed to the converter,
 * form fields, or no body. Each returns Retrofit's Response, so a non-2xx status comes back as a
 * value, with a null body and the reply in errorBody. A transport failure is thrown from the
 * suspended call instead. The URL, map and header arguments are read on each call, and nothing is
 * kept between calls.
 */
package com.rentevia.network.provider.retrofit

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit's view of any endpoint: the full URL comes with each call. The plain forms read a JSON
 * body, the EmptyResponse forms ignore the body.
 */
interface HttpAPI {
    /**
     * An absolute path here replaces the Retrofit base URL, and each entry of fields becomes a
     * query parameter appended to it. Retrofit rejects a null key or value in these maps when the
     * call is made.
     */
    @GET
    suspend fun get(@Url path: String, @QueryMap fields: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<JsonElement>

    @POST
    suspend fun post(@Url path: String, @Body body: Any, @HeaderMap headers: Map<String, String>): Response<JsonElement>

    /**
     * Each map entry becomes one field of an application/x-www-form-urlencoded body, and Retrofit
     * sets that content type itself.
     */
    @FormUrlEncoded
    @POST
    suspend fun postFormUrlEncoded(@Url path: String, @FieldMap fields: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<JsonElement>

    @PUT
    suspend fun put(@Url path: String, @Body body: Any, @HeaderMap headers: Map<String, String>): Response<JsonElement>

    @FormUrlEncoded
    @PUT
    suspend fun putFormUrlEncoded(@Url path: String, @FieldMap fields: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<JsonElement>

    @PATCH
    suspend fun patch(@Url path: String, @Body body: Any, @HeaderMap headers: Map<String, String>): Response<JsonElement>

    @FormUrlEncoded
    @PATCH
    suspend fun patchFormUrlEncoded(@Url path: String, @FieldMap fields: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<JsonElement>

    @DELETE
    suspend fun delete(@Url path: String, @HeaderMap headers: Map<String, String>): Response<JsonElement>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun delete(@Url path: String, @Body body: Any, @HeaderMap headers: Map<String, String>): Response<JsonElement>

    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteFormUrlEncoded(@Url path: String, @FieldMap fields: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<JsonElement>

    /**
     * The Unit forms discard the response body, so only the status and headers of the Response
     * carry information. They suit endpoints that reply with no content.
     */
    @GET
    suspend fun getEmptyResponse(@Url path: String, @QueryMap fields: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<Unit>

    @POST
    suspend fun postEmptyResponse(@Url path: String, @Body body: Any, @HeaderMap headers: Map<String, String>): Response<Unit>

    @FormUrlEncoded
    @POST
    suspend fun postFormUrlEncodedEmptyResponse(@Url path: String, @FieldMap fields: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<Unit>

    @PUT
    suspend fun putEmptyResponse(@Url path: String, @Body body: Any, @HeaderMap headers: Map<String, String>): Response<Unit>

    @FormUrlEncoded
    @PUT
    suspend fun putFormUrlEncodedEmptyResponse(@Url path: String, @FieldMap fields: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<Unit>

    @PATCH
    suspend fun patchEmptyResponse(@Url path: String, @Body body: Any, @HeaderMap headers: Map<String, String>): Response<Unit>

    @FormUrlEncoded
    @PATCH
    suspend fun patchFormUrlEncodedEmptyResponse(@Url path: String, @FieldMap fields: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<Unit>

    @DELETE
    suspend fun deleteEmptyResponse(@Url path: String, @HeaderMap headers: Map<String, String>): Response<Unit>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteEmptyResponse(@Url path: String, @Body body: Any, @HeaderMap headers: Map<String, String>): Response<Unit>

    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteFormUrlEncodedEmptyResponse(@Url path: String, @FieldMap fields: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<Unit>
}
