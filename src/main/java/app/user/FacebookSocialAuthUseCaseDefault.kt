/*
 * Facebook login is a two-step flow over AuthRepository: loadUser fetches the account, and signIn
 * runs only when that succeeds. The loaded fields become a UserState.Success, which is returned
 * only if signIn reports Pending. Every other outcome of either step maps to Failure or Loading.
 */
package app.user

import app.auth4.AuthRepository
import app.auth4.AuthResult
import com.dalterel.app.auth4.Gender
import app.auth4.UserLogin
import app.auth4.UserResult

class FacebookSocialAuthUseCaseDefault(
    private val socialAuthRepository: AuthRepository
) : FacebookSocialAuthUseCase {

    override suspend fun loginWithFacebook(userLogin: UserLogin): UserState {
        return when (val result = socialAuthRepository.loadUser(userLogin = userLogin)) {
            is UserResult.Success -> {
                val successState = UserState.Success(
                    userId = result.userId,
                    gender = when (result.gender) {
                        // Gender maps one to one onto UserGender. Any registrationType other than
                        // exactly "login" or "signup", case included, becomes OTHER.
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

                authenticateWithFacebook(
                    userLogin = userLogin,
                    successState = successState
                )
            }
            UserResult.NotRegistered -> UserState.Failure
            UserResult.Unknown -> UserState.Loading
        }
    }

    private suspend fun authenticateWithFacebook(
        userLogin: UserLogin,
        successState: UserState.Success
    ): UserState {
        // Pending hands back the prepared success state; Failed yields Loading and Cancelled
        // yields Failure.
        return when (val result = socialAuthRepository.signIn(userLogin)) {
            AuthResult.Pending -> successState
            AuthResult.Failed -> UserState.Loading
            AuthResult.Cancelled -> UserState.Failure
        }
    }
}
