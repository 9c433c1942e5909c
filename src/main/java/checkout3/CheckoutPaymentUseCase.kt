/*
 * Contract for loading a checkout's payment result by checkout id.
 */
package checkout3

interface CheckoutPaymentUseCase {
    suspend operator fun invoke(checkoutId: String): CheckoutPaymentResult
}
