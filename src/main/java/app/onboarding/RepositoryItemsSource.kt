/*
 * Adapts the onboarding repository to ItemsSource by returning the list from getAllSteps
 * unchanged.
 */
package app.onboarding

import onboarding.OnboardingRepository
import onboarding.OnboardingStepLocal

class RepositoryItemsSource(private val repository: OnboardingRepository) :
    ItemsSource {
    override fun getItems(): List<OnboardingStepLocal> = repository.getAllSteps()
}
