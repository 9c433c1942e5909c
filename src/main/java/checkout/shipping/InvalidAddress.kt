/*
 * Result of a shipping submission for an invalid address, with its title and message.
 */
package checkout.shipping

import checkout.shipping.PostShippingAddressUseCase.PostShippingAddressResult

data class InvalidAddress(val title: String, val message: String) : PostShippingAddressResult
