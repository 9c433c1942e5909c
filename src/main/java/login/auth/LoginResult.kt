package login.auth

/**
 * Outcome of a login attempt; only Success carries user data.
 */
sealed class LoginResult {
    data class Success(
        val userId: Long,
        val gender: Int,
        val country: String?
    ) : LoginResult()

    object Rejected : LoginResult()

    object Unavailable : LoginResult()

    object Failure : LoginResult()
}
