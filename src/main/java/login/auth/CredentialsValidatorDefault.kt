/*
 * Checks the username before the password, so only EmptyUsername is reported when both are blank,
 * and whitespace-only input counts as blank.
 */
package login.auth

class CredentialsValidatorDefault : CredentialsValidator {
    override fun validateCredentials(username: String, password: String): CredentialsValidation =
        when {
            username.isBlank() -> CredentialsValidation.EmptyUsername
            password.isBlank() -> CredentialsValidation.EmptyPassword
            else -> CredentialsValidation.Valid
        }
}
