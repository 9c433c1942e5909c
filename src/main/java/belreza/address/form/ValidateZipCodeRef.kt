/*
 * Function object forwarding to validateZipCode, which accepts five digits with an optional
 * four-digit suffix.
 */
package belreza.address.form

/**
 * Bound reference to validateZipCode.
 */
internal class ValidateZipCodeRef(
    private val reducer: ShippingAddressValidator
) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateZipCode(p1)
    }
}
