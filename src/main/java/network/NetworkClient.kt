package network

/**
 * The app's HTTP client. A call's Params say what goes out: KeyValue and Header as request
 * headers, KeyValue2 as fields (of the query for GET, of the form or JSON body otherwise), and one
 * Object as the JSON body. A call never throws: failures come back as a failed Result.
 */
interface NetworkClient {

    sealed class Param {
        open fun isHeader(): Boolean = false

        /** A request header, e.g. KeyValue("Authorization", "Bearer ..."). */
        open class KeyValue(val key: String, val value: String) : Param() {
            override fun isHeader(): Boolean = true
        }

        /** A field: a query parameter of a GET, a form or JSON body entry of the other methods. */
        class KeyValue2(key: String, value: String) : KeyValue(key, value) {
            override fun isHeader(): Boolean = false
        }

        /** A request header. */
        class Header(val key: String, val value: String) : Param() {
            override fun isHeader(): Boolean = true
        }

        /** An object sent as the whole JSON body; Gson's @SerializedName names its keys. */
        class Object(val value: Any) : Param()
    }

    /**
     * Posts the params and reads the response body as responseType. formUrlencoded true sends
     * the fields, an Object's too, as a form (the SSO token endpoints
     * read only forms); false sends them (or the Object) as a JSON body. retry is taken and unused:
     * every caller passes false.
     */
    suspend fun <T : Any> post(path: String, responseType: Class<T>, vararg params: Param, formUrlencoded: Boolean = false, retry: Boolean = false): Result<ApiResponse<T>>

    /** Posts the params (headers only, as a rule) to url and ignores the response body. */
    suspend fun request(url: String, vararg headers: Param, retry: Boolean = false): Result<ApiResponse<Unit>>

    /** As post, without a response body; formUrlencoded true sends a form. */
    suspend fun put(path: String, vararg params: Param, formUrlencoded: Boolean = false): Result<ApiResponse<Unit>>

    suspend fun patch(path: String, vararg params: Param, formUrlencoded: Boolean = false): Result<ApiResponse<Unit>>
}
