/*
 * Contract for signing a user in through Google, yielding a UserState.
 */
package app.user

import app.auth4.UserLogin

interface GoogleSocialAuthUseCase {

    suspend fun loginWithGoogle(userLogin: UserLogin): UserState
}
