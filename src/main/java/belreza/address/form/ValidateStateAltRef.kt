/*
 * Forwards to validateState, which is true only when the code maps to a non-null state entry.
 */
package belreza.address.form

internal class ValidateStateAltRef(
    private val reducer: ShippingAddressValidator
) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateState(p1)
    }
}
