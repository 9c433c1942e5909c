package app.analytics.events

/**
 * A single change that is applied to the user properties
 */
sealed class UserPropertyChange<out T> {

    /**
     * Update the value with the current [value].
     */
    data class Update<out T>(val value: T) : UserPropertyChange<T>()

    /**
     * Appends [value]
     */
    data class Append<out T>(val value: T) : UserPropertyChange<T>()

    /**
     * Completely remove all list values
     */
    object Clear : UserPropertyChange<Nothing>()

    /**
     * Remove a key
     */
    object Remove : UserPropertyChange<Nothing>()
}
