package signup

import androidx.compose.ui.platform.r_2
import w.HashHelper

sealed class SignupResult {
    data class Success(val userId: Long?, val gender: Int, val userCountry: String?) : SignupResult() {
        // gender is printed by its name rather than its stored number
        override fun toString(): String =
            "Success(userId=$userId, gender=${r_2.e(gender)}, userCountry=$userCountry)"

        /**
         * This keeps the 31-multiplier shape, with a null userId or userCountry counting as 0. The
         * gender value is folded through HashHelper.ordinal.
         */
        override fun hashCode(): Int {
            val userIdHash = userId?.hashCode() ?: 0
            return (userIdHash * 31 + HashHelper.ordinal(gender)) * 31 + (userCountry?.hashCode() ?: 0)
        }
    }
    /**
     * Carries the per-field messages from the repository. Either one may be null.
     */
    data class ValidationError(val emailError: String?, val passwordError: String?) : SignupResult()
    object ServerError : SignupResult()
    object NetworkError : SignupResult()
    object Failure : SignupResult()
}
