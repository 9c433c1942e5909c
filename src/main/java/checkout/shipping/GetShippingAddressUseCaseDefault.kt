/*
 * Turns the repository's shipping address submit result for an email into this package's lookup
 * result. Each repository outcome maps to one Result case. The success branch copies every field
 * of both addresses and the analytics into package types. The order state collapses to a two-value
 * form flag. The class keeps no mutable state, so calls may come in any order.
 */
package checkout.shipping

import app.util.AppHelpers as ApplicationUnwrapper
import app.shipping.ShippingAddressRepository
import app.shipping.ShippingAddressRepository.ShippingAddressSubmitResult
import app.shipping.ShippingAddressState

class GetShippingAddressUseCaseDefault(
    private val repository: ShippingAddressRepository,
    private val applicationUnwrapper: ApplicationUnwrapper,
) : GetShippingAddressUseCase {
    override suspend fun invoke(email: String): GetShippingAddressUseCase.Result {
        // The when is an expression with no else, so it must cover every submit result type, and a
        // new type added to the repository stops this from compiling until it is mapped.
        return when (val result = repository.submitShippingAddress(email)) {
            // A pending submit is reported as NoAddress, not as Unavailable.
            ShippingAddressSubmitResult.PendingResult -> GetShippingAddressUseCase.Result.NoAddress
            ShippingAddressSubmitResult.EmptyResult -> GetShippingAddressUseCase.Result.Unavailable
            is ShippingAddressSubmitResult.SuccessResult -> {
                // Fields are passed by name, so reordering AddressResult's parameters cannot swap
                // values. Billing is copied from its own source even when
                // useShippingAddressAsBillingAddress is true.
                GetShippingAddressUseCase.Result.Success(
                    email = result.email,
                    useShippingAddressAsBillingAddress = result.useShippingAddressAsBillingAddress,
                    shippingAddress = AddressResult(
                        firstName = result.shippingAddress.firstName,
                        lastName = result.shippingAddress.lastName,
                        phoneNumber = result.shippingAddress.phoneNumber,
                        city = result.shippingAddress.city,
                        region = result.shippingAddress.region,
                        addressLine1 = result.shippingAddress.addressLine1,
                        addressLine2 = result.shippingAddress.addressLine2,
                        countryCode = result.shippingAddress.countryCode,
                        zipCode = result.shippingAddress.zipCode,
                    ),
                    billingAddress = AddressResult(
                        firstName = result.billingAddress.firstName,
                        lastName = result.billingAddress.lastName,
                        phoneNumber = result.billingAddress.phoneNumber,
                        city = result.billingAddress.city,
                        region = result.billingAddress.region,
                        addressLine1 = result.billingAddress.addressLine1,
                        addressLine2 = result.billingAddress.addressLine2,
                        countryCode = result.billingAddress.countryCode,
                        zipCode = result.billingAddress.zipCode,
                    ),
                    analytics = ShippingAddressAnalyticsResult(
                        purchaseIntentSessionId = result.analytics.purchaseIntentSessionId,
                        checkoutOrderState = result.analytics.checkoutOrderState,
                    ),
                    formState = when (result.orderState) {
                        // Only ErrorState marks the form as having errors, and every other order
                        // state, including any added later, becomes NoErrors.
                        ShippingAddressState.ErrorState -> FormState.HasErrors
                        else -> FormState.NoErrors
                    }
                )
            }
        }
    }
}
