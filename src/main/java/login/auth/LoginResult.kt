/*
 * Outcomes of a login: Success carries a user id, a gender code and an optional country, and the
 * other three carry nothing. The companion constants list the gender codes.
 */
package login.auth

sealed class LoginResult {
    data class Success(
        val userId: Long,
        val gender: Int,
        val country: String?
    ) : LoginResult()

    object Rejected : LoginResult()

    object Unavailable : LoginResult()

    object Failure : LoginResult()

    /** The codes of Success.gender. */
    companion object {
        const val GenderMale = 1
        const val GenderFemale = 2
        const val GenderOther = 3
    }
}
