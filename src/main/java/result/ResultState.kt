package result

/** The outcome of a call that a view model hands to its screen. */
sealed class ResultState<out T> {
    data class Success<out T>(val data: T) : ResultState<T>()

    data class Error(val exception: Exception, val message: String) : ResultState<Nothing>()

    /** The call is on its way. */
    object Loading : ResultState<Nothing>()
}
