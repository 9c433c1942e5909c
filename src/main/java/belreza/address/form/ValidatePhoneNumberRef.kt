/*
 * Forwards to validatePhoneNumber, so any non-blank text, digits or not, returns true.
 */
package belreza.address.form

/**
 * Bound reference to validatePhoneNumber.
 */
internal class ValidatePhoneNumberRef(
    private val reducer: ShippingAddressValidator
) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validatePhoneNumber(p1)
    }
}
