/*
 * Adapts the onboarding repository to SelectionSaver, passing the step list and the chosen step
 * straight to setSteps.
 */
package app.onboarding

import onboarding.OnboardingRepository
import onboarding.OnboardingStepLocal

class RepositorySelectionSaver(private val repository: OnboardingRepository) : SelectionSaver {
    override fun saveSelection(list: List<OnboardingStepLocal>, selection: OnboardingStepLocal) =
        repository.setSteps(list, selection)
}
