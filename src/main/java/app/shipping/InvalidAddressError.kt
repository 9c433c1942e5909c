package app.shipping

import app.shipping.ShippingAddressRepository.ShippingAddressError

/**
 * A [ShippingAddressError] indicating an invalid address, accompanied by a title and a message.
 *
 * @property title The title of the error.
 * @property message The message describing the details of the error.
 */
data class InvalidAddressError(val title: String, val message: String): ShippingAddressError
