/*
 * Function object delegating to validateLastName, which rejects empty and whitespace-only names.
 */
package belreza.address.form

/**
 * Bound reference to validateLastName.
 */
internal class ValidateLastNameRef(
    private val reducer: ShippingAddressValidator
) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateLastName(p1)
    }
}
