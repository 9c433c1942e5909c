package app.auth4

sealed class UserResult {
    object NotRegistered : UserResult()
    object Unknown : UserResult()
    /**
     * Only Success carries user data; country and registrationType may be null.
     */
    data class Success(val userId: Long, val gender: Int, val country: String?, val registrationType: String?) : UserResult()
}
