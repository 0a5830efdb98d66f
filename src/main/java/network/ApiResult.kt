package network

/** The outcome of a form's request: the server's data, or the message of a refused or failed call. */
sealed class ApiResult {
    data class Success(val data: Any?) : ApiResult()

    data class Failure(val message: String) : ApiResult()
}
