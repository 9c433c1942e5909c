/*
 * Represents loading a user as Loading, Failure or Success; Success holds gender as an Int, not
 * the Char used in UserJson.
 */
package user

sealed class UserResult {
    data class Success(val userId: Long?,
                       val country: String,
                       val gender: Int,
                       val acceptedGdprCookieConsent: Int,
                       val acceptedGarteNix: Int,
                       ) : UserResult()
    object Loading : UserResult()
    object Failure : UserResult()
}
