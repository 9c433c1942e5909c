/*
 * Declares a suspending check that answers whether a user is logged in.
 */
package app.auth

interface IsUserLoggedInUseCase {
    suspend operator fun invoke(): Boolean
}
