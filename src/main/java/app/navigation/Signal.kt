/*
 * Three payload-free singleton states: Idle, Loading and Done.
 */
package app.navigation

sealed class Signal {
    object Idle : Signal()
    object Loading : Signal()

    object Done : Signal()
}
