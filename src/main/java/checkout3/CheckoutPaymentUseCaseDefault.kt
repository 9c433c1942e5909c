/*
 * Loads a checkout from the repository and turns the domain payment result into this package's
 * CheckoutPaymentResult. Success data is copied field by field into the local CheckoutPayment and
 * CheckoutPaymentRetailer types, so callers never receive domain types.
 */
package checkout3

import checkout4.CheckoutPaymentResult as DomainCheckoutPaymentResult
import checkout4.CheckoutRepository

class CheckoutPaymentUseCaseDefault constructor(
    private val repository: CheckoutRepository
) : CheckoutPaymentUseCase {
    override suspend operator fun invoke(checkoutId: String): CheckoutPaymentResult {
        return when (val result = repository.loadCheckout(checkoutId)) {
            is DomainCheckoutPaymentResult.Success -> {
                val checkoutPayment = result.checkoutPayment

                // A null retailer list stays null rather than becoming empty, and an empty list
                // maps to an empty list; the other fields pass through unchanged.
                CheckoutPaymentResult.CheckoutPaymentSuccess(
                    checkoutPayment = CheckoutPayment(
                        orderId = checkoutPayment.orderId,
                        klarnaOrderId = checkoutPayment.klarnaOrderId,
                        success = checkoutPayment.success,
                        customerEmail = checkoutPayment.customerEmail,
                        thankYouFrameUrl = checkoutPayment.thankYouFrameUrl,
                        retailers = checkoutPayment.retailers
                            ?.map {
                                CheckoutPaymentRetailer(
                                    name = it.name,
                                    shipping = it.shipping
                                )
                            },
                        shippingDetails = checkoutPayment.shippingDetails
                    )
                )
            }
            // A checkout that is still loading is reported as unavailable, which is a separate
            // case from failure; a domain error maps to failure.
            DomainCheckoutPaymentResult.Loading -> CheckoutPaymentResult.CheckoutPaymentUnavailable
            DomainCheckoutPaymentResult.Error -> CheckoutPaymentResult.CheckoutPaymentFailure
        }
    }
}
