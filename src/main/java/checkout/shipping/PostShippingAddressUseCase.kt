/*
 * Contract for submitting shipping and billing addresses and returning one
 * PostShippingAddressResult.
 */
package checkout.shipping

interface PostShippingAddressUseCase {
    sealed interface PostShippingAddressResult {
        object Success : PostShippingAddressResult
        object Failure : PostShippingAddressResult
    }

    suspend fun submit(params: PostShippingAddressRequestParams): PostShippingAddressResult
}
