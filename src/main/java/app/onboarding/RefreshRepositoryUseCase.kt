/*
 * Contract for a suspending call with no parameters and no result.
 */
package app.onboarding

interface RefreshRepositoryUseCase {
    suspend fun invoke()
}
