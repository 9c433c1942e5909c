/*
 * Answers the login check by delegating directly to the repository's isLoggedIn.
 */
package app.auth

import app.auth2.AuthRepository

class IsUserLoggedInUseCaseDefault(
    private val authRepository: AuthRepository,
) : IsUserLoggedInUseCase {
    override suspend fun invoke(): Boolean = authRepository.isLoggedIn()
}
