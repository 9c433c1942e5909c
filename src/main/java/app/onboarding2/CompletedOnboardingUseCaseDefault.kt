/*
 * Loads the onboarding outcome from OnboardingRepository and translates it into the app's
 * OnboardingState for callers.
 */
package app.onboarding2

import onboarding.OnboardingOutcome
import onboarding.OnboardingRepository

class CompletedOnboardingUseCaseDefault(private val repository: OnboardingRepository) :
    CompletedOnboardingUseCase {

    override suspend operator fun invoke(): OnboardingState {
        // Skipped maps to InProgress and Failed to NotStarted, so only Completed yields Completed;
        // the when has no else branch.
        return when (repository.loadProfile()) {
            OnboardingOutcome.Completed -> OnboardingState.Completed
            OnboardingOutcome.Skipped -> OnboardingState.InProgress
            OnboardingOutcome.Failed -> OnboardingState.NotStarted
        }
    }
}
