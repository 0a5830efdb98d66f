package result

import app.api.ApiResponse

/** The outcome of a call that a view model hands to its screen. */
sealed class ResultState<out T> {
    data class Success<out T>(val data: T) : ResultState<T>()

    data class Error(val exception: Exception, val message: String) : ResultState<Nothing>()

    /** The call is on its way. */
    object Loading : ResultState<Nothing>()

    companion object {
        /** A server call's data, or an error with the server's message or the call's failure. */
        suspend fun <T> of(call: suspend () -> ApiResponse<T>): ResultState<T> = try {
            val response = call()
            val data = response.data
            if (response.isSuccess() && data != null) Success(data)
            else Error(IllegalStateException(response.getMessage()), response.getMessage())
        } catch (e: Exception) {
            Error(e, e.message ?: "")
        }
    }
}
