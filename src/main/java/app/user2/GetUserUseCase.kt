/*
 * Loads the current user's details as a UserDetailsState, from a coroutine.
 */
package app.user2

import app.consent.UserDetailsState

interface GetUserUseCase {
    suspend fun getUser(): UserDetailsState
}
