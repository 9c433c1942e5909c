/*
 * Outcomes of a credential check: valid, or which field is empty.
 */
package login.auth

sealed class CredentialsValidation {
    object Valid : CredentialsValidation()

    object EmptyUsername : CredentialsValidation()

    object EmptyPassword : CredentialsValidation()
}
