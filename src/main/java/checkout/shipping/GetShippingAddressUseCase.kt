/*
 * Looks up checkout address data for an email, giving Success with both addresses, analytics and
 * form error state, or field-less Unavailable or NoAddress.
 */
package checkout.shipping

interface GetShippingAddressUseCase {
    sealed class Result {
        data class Success(
            val email: String,
            val useShippingAddressAsBillingAddress: Boolean,
            val shippingAddress: AddressResult,
            val billingAddress: AddressResult,
            val analytics: ShippingAddressAnalyticsResult,
            val formState: FormState
        ) : Result()

        object Unavailable : Result()
        object NoAddress : Result()
    }

    suspend operator fun invoke(email: String): Result
}
