/*
 * Single-method callback for components that expose a retry action.
 */
package productcard.adapters

internal interface Retryable {
    fun retry()
}
