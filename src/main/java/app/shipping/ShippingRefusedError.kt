package app.shipping

import app.shipping.ShippingAddressRepository.ShippingAddressError

/**
 * A [ShippingAddressError] representing shipping details refusal, indicated by a title and a message.
 *
 * @property title The title describing the error.
 * @property message The message providing additional details about the error.
 */
data class ShippingRefusedError(val title: String, val message: String): ShippingAddressError
