/*
 * Adapts the validator's non-blank address check into a String-to-Boolean function object for
 * predicate parameters.
 */
package belreza.address.form

/**
 * Bound reference to validateAddress.
 */
internal class ValidateAddressAltRef(
    private val reducer: ShippingAddressValidator
) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateAddress(p1)
    }
}
