package network

/**
 * One HTTP response: its status code and its body read as the type asked for.
 */
data class ApiResponse<T>(val code: Int, val body: T)
