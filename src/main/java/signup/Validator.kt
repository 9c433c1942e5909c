/*
 * Contract for checking an email and password pair and returning one ValidationResult.
 */
package signup

interface Validator {

    fun validate(email: String, password: String): ValidationResult
}
