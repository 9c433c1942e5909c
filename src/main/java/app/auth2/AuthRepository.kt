/*
 * Declares the login, logout, login-state and guest-login operations for the auth layer.
 */
package app.auth2

interface AuthRepository {
    fun logout()

    suspend fun isLoggedIn(): Boolean

    suspend fun login(username: String, password: String): LoginResult?

    suspend fun guestLogin(): GuestLoginResult
}
