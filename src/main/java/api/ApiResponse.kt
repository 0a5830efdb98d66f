package api

import com.google.gson.JsonObject

/**
 * The reply of a server lookup: the servers found as JSON objects. retry asks the app to try its
 * next server URL.
 */
class ApiResponse(private val result: Int = 0, private val retry: Boolean = false) {
    val data: ArrayList<JsonObject>? = null

    val isSuccess: Boolean
        get() = result == 1

    fun shouldRetryServer(): Boolean = retry

    companion object {
        /** What a failed request turns into: no servers, and the next URL is worth a try. */
        fun empty(): ApiResponse = ApiResponse(retry = true)
    }
}
