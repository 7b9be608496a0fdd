/*
 * Implements the UniversalApi client on Retrofit and OkHttp, turning a path and a list of Param
 * values into an HTTP request and returning every outcome as a Result. A public verb method picks
 * a method code. Then executeResponse or executeEmptyResponse splits the params into fields,
 * headers or a body and calls the matching HttpAPI endpoint. Finally wrapResult turns the
 * ApiResponse into a typed value or a failure. The companion builds one OkHttpClient and Retrofit
 * per instance, and errorMapper can be set at any time to replace the default ApiException for
 * non-2xx codes.
 */
package network.retrofit

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.rentevia.network.provider.retrofit.HttpAPI
import network.api.ApiException
import network.ApiResponse
import network.NetworkClient as UniversalApi
import network.StandIn
import network.util.toApiResult
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.cancellation.CancellationException

/**
 * trustAll and logBodies are read only while api is built, and onConfigure runs once on the
 * builder before build.
 */
class RetrofitUniversalApi(
        trustAll: Boolean = false,
        logBodies: Boolean = false,
        private val onConfigure: ((OkHttpClient.Builder) -> Unit)? = null,
) : UniversalApi {

    val onInit: ((Any?) -> Unit)? = null
    /**
     * wrapResult uses this to serialize a response body again and read it back as the requested
     * class.
     */
    val mapper = Gson()
    val api: HttpAPI = provideRetrofit(provideOkHttpClient(trustAll, logBodies, onConfigure)).create(HttpAPI::class.java)

    /**
     * This can be set after construction. wrapResult calls it with the status code and raw body
     * for non-2xx responses and for bodies that fail to convert, and falls back to ApiException
     * when it is null.
     */
    var errorMapper: ((Int, Any?) -> Throwable)? = null

    /**
     * GET sends the non-header params only as fields, never as a body, and expects a body that
     * converts to responseType.
     */
    suspend fun <T : Any> get(path: String, responseType: Class<T>, vararg params: UniversalApi.Param): Result<ApiResponse<T>> {
        val response = executeResponse(path, false, GET, *params)
        return wrapResult(responseType, response)
    }

    /**
     * retry is not read here; formUrlencoded chooses between form fields and a body built by
     * buildBody.
     */
    override suspend fun <T : Any> post(path: String, responseType: Class<T>, vararg params: UniversalApi.Param, formUrlencoded: Boolean, retry: Boolean): Result<ApiResponse<T>> {
        val response = executeResponse(path, formUrlencoded, POST, *params)
        return wrapResult(responseType, response)
    }

    override suspend fun put(path: String, vararg params: UniversalApi.Param, formUrlencoded: Boolean): Result<ApiResponse<Unit>> {
        val response = executeEmptyResponse(path, formUrlencoded, PUT, *params)
        return wrapResult(Unit::class.java, response)
    }

    override suspend fun patch(path: String, vararg params: UniversalApi.Param, formUrlencoded: Boolean): Result<ApiResponse<Unit>> {
        val response = executeEmptyResponse(path, formUrlencoded, PATCH, *params)
        return wrapResult(Unit::class.java, response)
    }

    /**
     * The params go out as a POST through executeEmptyResponse; although the vararg is named
     * headers, any non-header entries still end up in the body. retry is not read.
     */
    override suspend fun request(url: String, vararg headers: UniversalApi.Param, retry: Boolean): Result<ApiResponse<Unit>> {
        return wrapResult(Unit::class.java, executeEmptyResponse(url, false, POST, *headers))
    }

    private suspend fun executeResponse(
            path: String,
            formUrlencoded: Boolean,
            method: Int,
            vararg params: UniversalApi.Param
    ): Result<Any?> {
        return try {
            // Params are split in two passes, e.g. KeyValue2("id", "7") and KeyValue("X", "y") give
            // fields {id=7} and headers {X=y}.
            val fields = buildParams(params) { !it.isHeader() }
            val headers = buildParams(params) { it.isHeader() }
            // The method code selects the endpoint. For POST, PUT and PATCH, formUrlencoded sends
            // fields as a form; otherwise buildBody builds the body from the same params and
            // fields goes unused.
            val response = when (method) {
                GET -> api.get(path, fields, headers)
                POST -> if (formUrlencoded) {
                    api.postFormUrlEncoded(path, fields, headers)
                } else {
                    api.post(path, buildBody(*params), headers)
                }
                PUT -> if (formUrlencoded) {
                    api.putFormUrlEncoded(path, fields, headers)
                } else {
                    api.put(path, buildBody(*params), headers)
                }
                PATCH -> if (formUrlencoded) {
                    api.patchFormUrlEncoded(path, fields, headers)
                } else {
                    api.patch(path, buildBody(*params), headers)
                }
                DELETE -> if (formUrlencoded) {
                    api.deleteFormUrlEncoded(path, fields, headers)
                } else if (params.isEmpty()) {
                    api.delete(path, headers)
                } else {
                    api.delete(path, buildBody(*params), headers)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            toApiResult(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other throw from the request or from toApiResult becomes an ApiException with code
            // 500, so callers get a Result instead of an exception; the stack trace stands in for
            // a null message.
            Result.failure(ApiException(500, e.message ?: e.stackTraceToString(), e))
        }
    }

    /**
     * This mirrors executeResponse but calls the EmptyResponse endpoints. Like it, it turns any
     * throw other than cancellation into ApiException(500, ...).
     */
    private suspend fun executeEmptyResponse(
            path: String,
            formUrlencoded: Boolean,
            method: Int,
            vararg params: UniversalApi.Param
    ): Result<Any?> {
        return try {
            val fields = buildParams(params) { !it.isHeader() }
            val headers = buildParams(params) { it.isHeader() }
            val response = when (method) {
                GET -> api.getEmptyResponse(path, fields, headers)
                POST -> if (formUrlencoded) {
                    api.postFormUrlEncodedEmptyResponse(path, fields, headers)
                } else {
                    api.postEmptyResponse(path, buildBody(*params), headers)
                }
                PUT -> if (formUrlencoded) {
                    api.putFormUrlEncodedEmptyResponse(path, fields, headers)
                } else {
                    api.putEmptyResponse(path, buildBody(*params), headers)
                }
                PATCH -> if (formUrlencoded) {
                    api.patchFormUrlEncodedEmptyResponse(path, fields, headers)
                } else {
                    api.patchEmptyResponse(path, buildBody(*params), headers)
                }
                DELETE -> if (formUrlencoded) {
                    api.deleteFormUrlEncodedEmptyResponse(path, fields, headers)
                } else if (params.isEmpty()) {
                    api.deleteEmptyResponse(path, headers)
                } else {
                    api.deleteEmptyResponse(path, buildBody(*params), headers)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            toApiResult(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(ApiException(500, e.message ?: e.stackTraceToString(), e))
        }
    }

    private fun <T> wrapResult(responseType: Class<T>?, result: Result<Any?>): Result<ApiResponse<T>> {
        // A failed result yields null here and takes the else branch, which passes its exception
        // on unchanged.
        val response = result.getOrNull() as ApiResponse<*>?
        return if (response != null) {
            // For example, code 404 with body X fails with errorMapper(404, X), or with
            // ApiException(404, X.toString(), null) when errorMapper is null, while 200 and 299
            // both go on to conversion.
            val code = response.code
            val body = response.body
            // An error status fails with the mapped error, or an ApiException holding the body.
            if (code !in 200..299) return Result.failure(errorMapper?.invoke(code, body) ?: ApiException(code, body.toString(), null))
            try {
                // The body is written back to JSON and read as responseType. So a code 201 body
                // already parsed into a map such as {id=7} becomes ApiResponse(201, instance of
                // responseType with id read from 7).
                val data = mapper.fromJson(mapper.toJson(body), responseType)
                Result.success(ApiResponse(code, data))
            } catch (e: Throwable) {
                // A conversion failure on a 2xx code takes the same error path, and the default
                // ApiException carries the conversion exception as its cause.
                val exception = errorMapper?.invoke(code, body) ?: ApiException(code, body.toString(), e)
                Result.failure(exception)
            }
        } else {
            Result.failure(result.exceptionOrNull()!!)
        }
    }

    companion object {

        // Request method codes passed to executeResponse and executeEmptyResponse
        private const val GET = 1
        private const val POST = 2
        private const val PUT = 3
        private const val PATCH = 4
        private const val DELETE = 5

        private fun provideOkHttpClient(
                trustAll: Boolean,
                logBodies: Boolean,
                onConfigure: ((OkHttpClient.Builder) -> Unit)?
        ): OkHttpClient {
            // newBuilder keeps the settings of the starting client. That is either one with an
            // explicit SSL socket factory from provideTrustAllOkHttpClient, or a default client.
            val builder = if (trustAll) provideTrustAllOkHttpClient().newBuilder() else OkHttpClient().newBuilder()
            // OkHttp runs application interceptors in the order they were added, so this logging
            // interceptor sees each request before those added by onConfigure and
            // StandIn.interceptor. With logBodies false its level is NONE and it logs nothing.
            builder.addInterceptor(HttpLoggingInterceptor().apply {
                level = if (logBodies) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })
            onConfigure?.invoke(builder)
            // Because it is added after onConfigure runs, this interceptor runs after every
            // application interceptor the callback adds.
            builder.addInterceptor(StandIn.interceptor)
            return builder.build()
        }

        private fun provideTrustAllOkHttpClient(): OkHttpClient {
            try {
                // A null KeyStore makes the factory use the platform's default trust store. The
                // first X509TrustManager from it serves both the SSLContext and OkHttp's
                // certificate checks.
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
                val trustManagers = arrayOf<TrustManager>(trustManager)
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, trustManagers, SecureRandom())
                val sslSocketFactory = sslContext.socketFactory
                return OkHttpClient.Builder()
                        .sslSocketFactory(sslSocketFactory, trustManager)
                        .build()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        /**
         * Retrofit converts responses with its own Gson instance, separate from mapper.
         */
        private fun provideRetrofit(client: OkHttpClient): Retrofit =
                Retrofit.Builder()
                        .baseUrl("https://www.backend.example")
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(Gson()))
                        .build()

        /**
         * Builds a new map from the params the filter accepts, or from all params when filter is
         * null. Later params overwrite earlier ones with the same key, and types other than
         * KeyValue, Header and Object are ignored.
         */
        private fun buildParams(params: Array<out UniversalApi.Param>, filter: ((UniversalApi.Param) -> Boolean)?): HashMap<String, String> {
            val map = HashMap<String, String>()
            var filtered = params
            if (filter != null) {
                val ls = arrayListOf<UniversalApi.Param>()
                params.forEach { if (filter(it)) ls.add(it) }
                filtered = ls.toTypedArray()
            }
            filtered.forEach {
                when (it) {
                    is UniversalApi.Param.KeyValue -> {
                        map[it.key] = it.value
                    }
                    is UniversalApi.Param.Header -> {
                        map[it.key] = it.value
                    }
                    is UniversalApi.Param.Object -> {
                        // An Object param is flattened by reflection over the fields its own class
                        // declares, not inherited ones. Null values are skipped, and each key is
                        // the SerializedName value or else the field name, so a field page=2 gives
                        // {page=2}.
                        val obj = it.value
                        val declaredFields = obj.javaClass.declaredFields
                        declaredFields.forEach { field ->
                            field.isAccessible = true
                            field.get(obj)?.also { value ->
                                val key = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                                map[key] = value.toString()
                            }
                        }
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }
            return map
        }

        fun buildBody(vararg params: UniversalApi.Param): Any {
            // Header params are not sent in the body
            val filtered = params.filter { !it.isHeader() }

            // With exactly one non-header param, an Object is sent as its value unchanged and a
            // KeyValue as a one-entry map, so KeyValue("q", "x") gives {q=x}. With no params the
            // result is an empty map.
            if (filtered.size == 1) {
                val param = filtered[0]
                return if (param is UniversalApi.Param.Object) {
                    param.value
                } else {
                    // Any other single param type fails this cast with ClassCastException, which
                    // executeResponse reports as an ApiException with code 500.
                    param as UniversalApi.Param.KeyValue
                    val map = HashMap<String, String>()
                    map[param.key] = param.value
                    map
                }
            }

            val map = HashMap<String, String>()
            filtered.forEach {
                // With two or more params each must be a KeyValue. An Object throws here and, like
                // a failed cast below, ends as a code-500 failure from the execute methods.
                if (it is UniversalApi.Param.Object) {
                    throw IllegalStateException("You can't put a Param.Object with Param.KeyValue, put only one Param.Object to represent the data, or put the data with the necessary Param.KeyValue, but no mix them.")
                }
                it as UniversalApi.Param.KeyValue
                map[it.key] = it.value
            }
            return map
        }
    }
}
