/*
 * Holds one form field's hint, typed text, validity flag and optional error message.
 */
package app.payment2

data class ValidatedFormFieldUiModel(
    val hint: String,
    val userInput: String,
    val isValid: Boolean,
    val errorText: String?
) {

    override fun toString(): String =
        "RequiredFormFieldUiModel(hint=$hint, userInput=$userInput, isValid=$isValid, errorText=$errorText)"
}
