/*
 * Reports onboarding completion from the user profile repository.
 */
package auth.onboarding

import app.user3.Result
import app.user3.UserProfileRepository

class CompletedOnboardingUseCaseDefault(
    private val userDetailsRepository: UserProfileRepository,
) : CompletedOnboardingUseCase {
    override suspend fun hasCompletedOnboarding(): Boolean {
        // Only Success yields the stored value, while Empty and Loading both give false, so a
        // profile that has not loaded reads as not onboarded.
        return when (val isSubscribed = userDetailsRepository.hasCompletedOnboarding()) {
            is app.user3.Result.Success -> isSubscribed.value
            Result.Empty -> false
            Result.Loading -> false
        }
    }
}
