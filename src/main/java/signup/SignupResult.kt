/*
 * Lists the outcomes of a signup attempt. Success carries the user id, gender code and country,
 * ValidationError carries optional per-field messages, and the other three are single-instance
 * failures.
 */
package signup

import w.HashHelper

sealed class SignupResult {
    data class Success(val userId: Long?, val gender: Int, val userCountry: String?) : SignupResult() {
        // gender is printed as its stored code (1 male, 2 female, 3 other)
        override fun toString(): String =
            "Success(userId=$userId, gender=$gender, userCountry=$userCountry)"

        /**
         * The fields are combined with the multiplier 31, and a null user id or country adds 0.
         */
        override fun hashCode(): Int {
            val userIdHash = userId?.hashCode() ?: 0
            return (userIdHash * 31 + HashHelper.ordinal(gender)) * 31 + (userCountry?.hashCode() ?: 0)
        }
    }
    data class ValidationError(val emailError: String?, val passwordError: String?) : SignupResult()
    object ServerError : SignupResult()
    object NetworkError : SignupResult()
    object Failure : SignupResult()
}
