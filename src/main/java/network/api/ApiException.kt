package network.api

/**
 * A call that failed: an HTTP error status with its body as the message, or code 500 for a
 * request that could not be made or read.
 */
class ApiException(val code: Int, message: String, cause: Throwable?) : Exception(message, cause)
