/*
 * A submit outcome carrying a title and message that describe an error.
 */
package checkout.shipping

data class GenericError(
    val title: String,
    val message: String
) : PostShippingAddressUseCase.PostShippingAddressResult
