/*
 * Checks address form input and builds the error text shown under a field. Per-field predicates
 * decide validity. validateField runs any such predicate on a field's input and pairs the result
 * with a message. validateAddressCombination merges the address line, zip and city results into a
 * single result with one message.
 */
package belreza.address.form

import com.dalterel.lystapp.R
import checkout.shipping.RequireValidationField
import checkout.shipping.ValidatedField
import states.StateCodes
import app.util2.StringResolver

class ShippingAddressValidator(
    private val states: StateCodes,
    private val strings: StringResolver
) {

    fun validateField(
        field: RequireValidationField,
        validation: (input: String) -> Boolean
    ): ValidatedField {
        val isValid = validation.invoke(field.userInput)
        // Error text appears only for invalid input on a field set to show errors. Empty input
        // gets the empty message. Anything else gets the invalid message, including
        // whitespace-only input such as "  ", which the isBlank checks reject but which is not
        // empty. Both messages are formatted with the field hint.
        val fieldErrorText = when {
            !isValid && field.shouldShowError -> {
                when {
                    field.userInput.isEmpty() -> {
                        strings.format(R.string.shipping_address_empty_text, field.hint)
                    }
                    else -> strings.format(R.string.shipping_address_invalid_text, field.hint)
                }
            }
            else -> null
        }
        return ValidatedField(fieldErrorText, isValid)
    }

    fun validateFirstName(s: String) = !s.isBlank()

    fun validateLastName(s: String) = !s.isBlank()

    fun validateEmail(s: String) = !s.isBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(s).matches()

    fun validateAddress(s: String) = !s.isBlank()

    fun validatePhoneNumber(s: String) = !s.isBlank()

    fun validateZipCode(s: String) = ZIP_CODE_PATTERN.matches(s)

    fun validateState(code: String) = states.codes[code] != null

    fun validateCity(s: String) = !s.isBlank()

    fun validateAddressCombination(
        field: RequireValidationField,
        addressFirstLine: ValidatedField,
        zipCode: ValidatedField,
        city: ValidatedField
    ): ValidatedField {
        // The combination is valid only when all three parts are valid, and its message names no
        // single field.
        val isValid = addressFirstLine.isValid && zipCode.isValid && city.isValid
        val fieldErrorText = when {
            !isValid && field.shouldShowError -> {
                strings.getString(R.string.shipping_address_no_address)
            }
            else -> null
        }
        return ValidatedField(fieldErrorText, isValid)
    }

    /**
     * Five digits with an optional dash and four more digits: "12345" and "12345-6789" pass, while
     * "1234" and "123456" fail.
     */
    private val ZIP_CODE_PATTERN = """^\b\d{5}(-\d{4})?\b$""".toRegex()
}
