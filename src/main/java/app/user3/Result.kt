package app.user3

/**
 * Answer of a profile read: the value when one is known, Loading when it could not be fetched
 * now (a network error) and Empty when there is none.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    object Loading : Result<Nothing>()
    object Empty : Result<Nothing>()
}
