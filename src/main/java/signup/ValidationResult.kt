/*
 * The outcomes of Validator.validate: either valid input, or the one field that was rejected.
 */
package signup

sealed class ValidationResult {
    object ValidResult : ValidationResult()
    object InvalidEmail : ValidationResult()
    object InvalidPassword : ValidationResult()
}
