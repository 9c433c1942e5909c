/*
 * Contract for loading the current user as a UserState result.
 */
package app.user4

interface UserRepository {
    suspend fun getUser(): UserState
}
