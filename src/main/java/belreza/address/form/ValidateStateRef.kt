/*
 * Exposes validateState as a String predicate over the known state codes.
 */
package belreza.address.form

internal class ValidateStateRef(
    private val reducer: ShippingAddressValidator
) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateState(p1)
    }
}
