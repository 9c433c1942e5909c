/*
 * Outcomes of a signup attempt; ValidationError carries one space-joined message per field, null
 * where the server sent none.
 */
package signup2

sealed class SignupResult {
    data class Success(
            val userId: Long,
            val userCountry: String?,
            val gender: Gender
    ) : SignupResult()

    data class ValidationError(
            val email: String?,
            val password: String?,
    ) : SignupResult()

    object NetworkError : SignupResult()
    object UnexpectedError : SignupResult()
}
