/*
 * Creates the user through the signup repository and, only if that succeeds, logs in with the same
 * credentials. Repository validation errors pass their messages through, a network error becomes
 * NetworkError and an unexpected error becomes ServerError. Any login outcome other than Success,
 * including null, becomes Failure.
 */
package signup

import app.auth2.AuthRepository
import app.auth2.LoginResult
import signup2.SignupResult as CreateUserResult
import signup2.SignupRepository
import w.HashHelper

class SignupUseCaseDefault(val authRepository: AuthRepository, val signupRepository: SignupRepository) :
    SignupUseCase {

    override suspend fun signup(email: String, password: String): SignupResult = when (val result =
        signupRepository.createUser(email, password)) {
        is CreateUserResult.ValidationError -> SignupResult.ValidationError(result.email, result.password)
        CreateUserResult.NetworkError -> SignupResult.NetworkError
        CreateUserResult.UnexpectedError -> SignupResult.ServerError
        is CreateUserResult.Success -> when (authRepository.login(email, password)) {
            is LoginResult.Success -> SignupResult.Success(
                result.userId,
                // The repository's gender ordinal is remapped to the stored gender value
                gender = when (HashHelper.ordinal(result.gender)) {
                    // Ordinal 0 gives 2, 1 stays 1, and 2 gives 3; any other ordinal throws
                    // NoWhenBranchMatchedException out of signup.
                    0 -> 2
                    1 -> 1
                    2 -> 3
                    else -> throw NoWhenBranchMatchedException()
                },
                result.userCountry
            )
            LoginResult.NetworkError, LoginResult.InvalidCredentials, LoginResult.UnknownError, null -> SignupResult.Failure
        }
    }
}
