/*
 * Exposes validateCity as a (String) -> Boolean, and blank input yields false.
 */
package belreza.address.form

internal class ValidateCityAltRef(
    private val reducer: ShippingAddressValidator
) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateCity(p1)
    }
}
