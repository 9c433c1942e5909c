/*
 * Holds a field's user input, its hint and whether its error is shown.
 */
package checkout.shipping

data class RequireValidationField(
    val userInput: String,
    val hint: String,
    val shouldShowError: Boolean
)
