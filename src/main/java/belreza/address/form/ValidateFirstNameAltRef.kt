/*
 * Adapts validateFirstName to a function type, so that any non-blank string passes.
 */
package belreza.address.form

/**
 * Bound reference to validateFirstName.
 */
internal class ValidateFirstNameAltRef(
    private val reducer: ShippingAddressValidator
) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateFirstName(p1)
    }
}
