/*
 * Adapts the onboarding repository to ItemSource by returning its current step on each call.
 */
package app.onboarding

import onboarding.OnboardingRepository
import onboarding.OnboardingStepLocal

class RepositoryItemSource(private val repository: OnboardingRepository) : ItemSource {
    override fun getItem(): OnboardingStepLocal = repository.currentStep
}
