package app.shipping

import app.shipping.ShippingAddressRepository.ShippingAddressError

/**
 * A [ShippingAddressError] indicating an unknown error.
 */
object UnknownError: ShippingAddressError
