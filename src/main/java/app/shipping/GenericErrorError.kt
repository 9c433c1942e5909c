package app.shipping

import app.shipping.ShippingAddressRepository.ShippingAddressError

/**
 * A [ShippingAddressError] indicating a generic error, accompanied by a title and a message.
 *
 * @property title The title of the error.
 * @property message The message describing the details of the error.
 */
data class GenericErrorError(val title: String, val message: String): ShippingAddressError
