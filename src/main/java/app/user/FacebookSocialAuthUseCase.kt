/*
 * Contract for signing a user in through Facebook, yielding a UserState.
 */
package app.user

import app.auth4.UserLogin

interface FacebookSocialAuthUseCase {

    suspend fun loginWithFacebook(userLogin: UserLogin): UserState
}
