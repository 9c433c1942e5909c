/*
 * Declares login as a suspending invoke from credentials to LoginResult.
 */
package login.auth

interface AuthUseCase {
    suspend operator fun invoke(username: String, password: String): LoginResult
}
