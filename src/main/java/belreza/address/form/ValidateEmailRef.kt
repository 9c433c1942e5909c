/*
 * Forwards strings to validateEmail, which returns false for blank input or text failing the email
 * pattern.
 */
package belreza.address.form

internal class ValidateEmailRef(
    private val reducer: ShippingAddressValidator
) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateEmail(p1)
    }
}
