/*
 * Wraps payment data returned as a JSON string.
 */
package googlepay

interface PaymentResults {
    data class Result(
        val paymentDataJson: String
    )
}
