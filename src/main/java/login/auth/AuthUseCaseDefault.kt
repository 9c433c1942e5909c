/*
 * Logs in through AuthRepository and, only after a Success, loads the user from UserRepository to
 * build LoginResult.Success. Invalid credentials give Rejected, a network error gives Unavailable,
 * and an unknown error or null gives Failure, all without loading the user. A failed user load
 * gives Failure, and a user-load network error gives Unavailable.
 */
package login.auth

import app.auth2.AuthRepository
import app.auth2.LoginResult as AuthRepositoryLoginResult
import app.user4.UserRepository
import app.user4.UserState
import util.HashHelper

class AuthUseCaseDefault(
    val authRepository: AuthRepository,
    val userRepository: UserRepository,
) : AuthUseCase {

    override suspend operator fun invoke(username: String, password: String): LoginResult {
        when (authRepository.login(username, password)) {
            // A successful login goes on to load the user
            is AuthRepositoryLoginResult.Success -> Unit
            AuthRepositoryLoginResult.InvalidCredentials -> return LoginResult.Rejected
            AuthRepositoryLoginResult.NetworkError -> return LoginResult.Unavailable
            AuthRepositoryLoginResult.UnknownError, null -> return LoginResult.Failure
        }
        return when (val repositoryUserState = userRepository.getUser()) {
            is UserState.Success -> {
                // Maps the user's gender by its position to the login result's gender code
                val intGender = when (HashHelper.toIndex(repositoryUserState.gender)) {
                    // Index 0 gives GenderMale (1), 1 gives GenderFemale (2) and 2 gives
                    // GenderOther (3), while any other index throws NoWhenBranchMatchedException
                    // out of invoke.
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> throw NoWhenBranchMatchedException()
                }
                LoginResult.Success(repositoryUserState.userId, intGender, repositoryUserState.country)
            }

            UserState.Failure -> {
                LoginResult.Failure
            }

            UserState.NetworkError -> {
                LoginResult.Unavailable
            }
        }
    }
}
