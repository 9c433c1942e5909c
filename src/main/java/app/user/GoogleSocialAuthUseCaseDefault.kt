/*
 * Google login follows the same shape as the Facebook flow but fetches the account with
 * refreshUser and uses signUp as the second step. The fetched fields become a UserState.Success,
 * returned only when signUp reports Pending. NotRegistered and Cancelled give Failure, while
 * Unknown and Failed give Loading.
 */
package app.user

import app.auth4.AuthRepository
import app.auth4.AuthResult
import com.dalterel.app.auth4.Gender
import app.auth4.UserLogin
import app.auth4.UserResult

class GoogleSocialAuthUseCaseDefault(
    private val socialAuthRepository: AuthRepository
) : GoogleSocialAuthUseCase {

    override suspend fun loginWithGoogle(userLogin: UserLogin): UserState {
        return when (val result = socialAuthRepository.refreshUser(userLogin = userLogin)) {
            is UserResult.Success -> {
                val successState = UserState.Success(
                    userId = result.userId,
                    gender = when (result.gender) {
                        // The Gender enum maps directly; any registrationType besides the exact
                        // strings "login" and "signup" becomes OTHER.
                        Gender.FEMALE -> UserGender.FEMALE
                        Gender.MALE -> UserGender.MALE
                        Gender.UNSPECIFIED -> UserGender.UNSPECIFIED
                    },
                    country = result.country,
                    registrationType = when (result.registrationType) {
                        "login" -> RegistrationType.LOGIN
                        "signup" -> RegistrationType.SIGNUP
                        else -> RegistrationType.OTHER
                    }
                )

                // signUp runs only after refreshUser succeeds and receives the prebuilt success
                // state to return on Pending.
                authenticateWithGoogle(userLogin = userLogin, successState = successState)
            }
            UserResult.NotRegistered -> UserState.Failure
            UserResult.Unknown -> UserState.Loading
        }
    }

    private suspend fun authenticateWithGoogle(
        userLogin: UserLogin,
        successState: UserState.Success
    ): UserState {
        return when (val authResult = socialAuthRepository.signUp(userLogin = userLogin)) {
            AuthResult.Pending -> successState
            AuthResult.Failed -> UserState.Loading
            AuthResult.Cancelled -> UserState.Failure
        }
    }
}
