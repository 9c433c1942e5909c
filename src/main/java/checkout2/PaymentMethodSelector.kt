/*
 * Contract for choosing a payment method by id and value, where the result is one of four fixed
 * singleton outcomes.
 */
package checkout2

interface PaymentMethodSelector {
    suspend fun select(paymentMethodId: String, value: String): SelectionResult

    sealed class SelectionResult {
        object Available : SelectionResult()
        object Ineligible : SelectionResult()
        object Failed : SelectionResult()
        object Unavailable : SelectionResult()
    }
}
