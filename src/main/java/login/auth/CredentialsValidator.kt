/*
 * Declares a synchronous check of a username and password pair.
 */
package login.auth

interface CredentialsValidator {
    fun validateCredentials(username: String, password: String): CredentialsValidation
}
