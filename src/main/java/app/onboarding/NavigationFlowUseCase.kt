/*
 * Contract for a suspending call that returns a flow of navigation steps.
 */
package app.onboarding

import kotlinx.coroutines.flow.Flow

interface NavigationFlowUseCase {
    suspend fun invoke(): Flow<NavigationStep>
}
