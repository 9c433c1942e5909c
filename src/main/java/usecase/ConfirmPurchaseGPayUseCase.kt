package usecase

import app.checkout.items.CheckoutItem.TypedCheckoutItem.ItemType.PaymentMethod.PaymentProvider

/**
 * Confirms a purchase with the token that Google Pay returned, through the order's payment
 * provider.
 */
interface ConfirmPurchaseGPayUseCase {

    sealed class Result {
        object NoInternet : Result()
        object ServerError : Result()
        object Success : Result()
    }

    suspend operator fun invoke(
        paymentProviderId: PaymentProvider?,
        checkoutOrderId: String,
        googlePayToken: String,
        isNative3DsGatewayEnabled: Boolean
    ): Result
}
