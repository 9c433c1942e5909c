/*
 * Minimal state with only failure, empty and idle, carrying no data.
 */
package app.productdetails

sealed class SimpleState {
    object Failure : SimpleState()
    object Empty : SimpleState()
    object Idle : SimpleState()
}
