/*
 * Checks checkout address form input. The single-value predicates decide whether a string is
 * acceptable. validateField applies one of them to a RequireValidationField and wraps the outcome
 * in a ValidatedField. validateGroup folds three already-validated results into one. Error text
 * comes from the injected StringResolver and is produced only when the input fails and the field's
 * shouldShowError flag is set.
 */
package app.shippingaddress

import app.util2.StringResolver
import checkout.shipping.RequireValidationField
import checkout.shipping.ValidatedField
import com.dalterel.lystapp.R

class ShippingAddressValidator(
    private val strings: StringResolver
) {
    /**
     * Case-sensitive and untrimmed: "SW1A 1AA" and "SW1A1AA" match, but "sw1a 1aa" or a value with
     * a trailing space fails.
     */
    private val postCodeRegex = "^[A-Z]{1,2}\\d[A-Z\\d]? ?\\d[A-Z]{2}$".toRegex()

    /**
     * Validates the field's value and returns its validity with an error message, if any
     */
    fun validateField(
        field: RequireValidationField,
        validateFun: (String) -> Boolean
    ): ValidatedField {
        val isValid = validateFun.invoke(field.userInput) // Validates input
        // Branch order matters: a valid input never gets an error, and an invalid field with
        // shouldShowError false stays silent. Only then does an empty input get the "empty"
        // message instead of the "invalid" one, and both messages are formatted with the field's
        // hint.
        val errorMessage = when {
            isValid -> null
            field.shouldShowError.not() -> null
            field.userInput.isEmpty() -> strings.format(R.string.shipping_address_empty_text, field.hint)
            else -> strings.format(R.string.shipping_address_invalid_text, field.hint)

        }

        return ValidatedField(errorMessage, isValid)
    }

    /**
     * Address field is valid only when all provided fields are valid
     */
    fun validateGroup(
        field: RequireValidationField,
        checkoutAddressFirstLine: ValidatedField,
        checkoutCounty: ValidatedField,
        checkoutPostCode: ValidatedField
    ): ValidatedField {
        // The group result depends only on the three passed results, never on field.userInput itself.
        val isValid = checkoutAddressFirstLine.isValid &&
            checkoutCounty.isValid &&
            checkoutPostCode.isValid

        val errorMessage = when {
            isValid -> null
            field.shouldShowError.not() -> null
            else -> strings.getString(R.string.shipping_address_no_address)
        }

        return ValidatedField(errorMessage, isValid)
    }

    fun validateFirstName(firstName: String): Boolean = firstName.isNotBlank()

    fun validateLastName(lastName: String): Boolean = lastName.isNotBlank()

    fun validatePhoneNumber(phoneNumber: String): Boolean = phoneNumber.isNotBlank()

    fun validateAddress(address: String): Boolean = address.isNotBlank()

    fun validateCity(city: String): Boolean = city.isNotBlank()

    /**
     * Unlike the other predicates, a blank value fails here through the regex rather than an
     * isNotBlank check.
     */
    fun validatePostCode(postCode: String): Boolean = postCodeRegex.matches(postCode)

    fun validateEmail(email: String): Boolean =
        email.isNotBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
