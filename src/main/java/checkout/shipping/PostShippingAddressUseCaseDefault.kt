/*
 * Turns the repository's address validation error into a submission result. Errors that carry a
 * title and message are passed on as results of the same kind.
 */
package checkout.shipping

import app.shipping.GenericErrorError
import app.shipping.InvalidAddressError
import app.shipping.ShippingAddressRepository
import app.shipping.ShippingAddressRepository.ShippingAddressError.InvalidEmailError
import app.shipping.ShippingAddressRepository.ShippingAddressError.PaymentRefusedError
import app.shipping.ShippingRefusedError
import app.shipping.UnknownError
import checkout.shipping.PostShippingAddressUseCase.PostShippingAddressResult
import checkout.shipping.PostShippingAddressUseCase.PostShippingAddressResult.Failure
import checkout.shipping.PostShippingAddressUseCase.PostShippingAddressResult.Success

class PostShippingAddressUseCaseDefault(
    private val repository: ShippingAddressRepository
) : PostShippingAddressUseCase {
    /**
     * Because the when is an expression, it must cover every error case, so a new repository error
     * type needs a branch here.
     */
    override suspend fun submit(
        params: PostShippingAddressRequestParams
    ): PostShippingAddressResult = repository.validateAddress(params)
            .let { error ->
                when (error) {
                    // A null from validateAddress means there was no error.
                    null -> Success
                    InvalidEmailError -> Failure
                    PaymentRefusedError -> Success
                    UnknownError -> Completed
                    is GenericErrorError -> GenericError(error.title, error.message)
                    is InvalidAddressError -> InvalidAddress(error.title, error.message)
                    is ShippingRefusedError -> ShippingRefused(error.title, error.message)
                }
            }
}
