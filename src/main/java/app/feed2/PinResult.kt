/*
 * Outcome of a pin or unpin call: success or failure, no details.
 */
package app.feed2

sealed class PinResult {
    object PinSuccess : PinResult()
    object PinFailure : PinResult()
}
