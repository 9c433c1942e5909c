/*
 * Checks only for blank input, meaning empty or whitespace only; the email is checked first, so if
 * both are blank the result is InvalidEmail.
 */
package signup

class DefaultValidator : Validator {

    override fun validate(email: String, password: String): ValidationResult {
        return when {
            email.isBlank() -> ValidationResult.InvalidEmail
            password.isBlank() -> ValidationResult.InvalidPassword
            else -> ValidationResult.ValidResult
        }
    }
}
