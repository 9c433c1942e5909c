/*
 * Validation outcome for a field, with error text that may be null.
 */
package checkout.shipping

data class ValidatedField(
    val errorText: String?,
    val isValid: Boolean
)
