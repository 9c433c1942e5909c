package app.shipping

import checkout.shipping.PostShippingAddressRequestParams

/**
 * Validation errors come back as a nullable value, not as exceptions. GenericErrorError,
 * InvalidAddressError, ShippingRefusedError and UnknownError also implement ShippingAddressError.
 */
interface ShippingAddressRepository {
    /**
     * Requests the shipping information for the given value.
     * @return a [ShippingAddressSubmitResult] which will indicate the response state.
     */
    suspend fun submitShippingAddress(email: String): ShippingAddressSubmitResult

    /**
     * Validates the address in given [PostShippingAddressRequestParams].
     *
     * @param params The shipping address details to be validated.
     * @return A [ShippingAddressError] indicating the result of validation:
     * - `null` if no error was found.
     */
    suspend fun validateAddress(params: PostShippingAddressRequestParams): ShippingAddressError?

    sealed interface ShippingAddressError {
        /**
         * A [ShippingAddressError] representing an invalid email.
         */
        object InvalidEmailError : ShippingAddressError

        /**
         * A [ShippingAddressError] representing payment refusal.
         */
        object PaymentRefusedError : ShippingAddressError
    }

    /**
     * SuccessResult keeps a separate billing address even when useShippingAddressAsBillingAddress
     * is true. PendingResult and EmptyResult carry no data.
     */
    sealed interface ShippingAddressSubmitResult {
        /**
         * Represents a successful result for the shipping address.
         */
        data class SuccessResult(
            val email: String,
            val useShippingAddressAsBillingAddress: Boolean,
            val shippingAddress: AddressResponse,
            val billingAddress: AddressResponse,
            val analytics: ShippingAddressAnalyticsResponse,
            val orderState: ShippingAddressState
        ) : ShippingAddressSubmitResult

        /**
         * Represents a pending result for the shipping address.
         */
        object PendingResult : ShippingAddressSubmitResult

        /**
         * Represents an empty result for the shipping address.
         */
        object EmptyResult : ShippingAddressSubmitResult
    }
}
