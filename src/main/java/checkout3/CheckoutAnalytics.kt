/*
 * Declares the four checkout lifecycle callbacks that analytics implementations must report.
 */
package checkout3

interface CheckoutAnalytics {
    fun trackStartCheckout()
    fun trackRetry()
    fun trackSuccess()
    fun trackFailure()
}
