/*
 * Result of a refused shipping submission, with its title and message.
 */
package checkout.shipping

import checkout.shipping.PostShippingAddressUseCase.PostShippingAddressResult

data class ShippingRefused(val title: String, val message: String) : PostShippingAddressResult
