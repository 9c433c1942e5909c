/*
 * Suspending contract that signs in, signs up, and loads or refreshes a user from a UserLogin.
 */
package app.auth4

interface AuthRepository {
    suspend fun signIn(userLogin: UserLogin): AuthResult
    suspend fun signUp(userLogin: UserLogin): AuthResult
    suspend fun loadUser(userLogin: UserLogin): UserResult
    suspend fun refreshUser(userLogin: UserLogin): UserResult
}
