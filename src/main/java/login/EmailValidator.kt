/*
 * Contract for checking an email address and reporting its validity.
 */
package login

interface EmailValidator {
    fun validate(email: String): EmailValidity
}
