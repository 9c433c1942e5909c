/*
 * Contract for storing a list of onboarding steps together with one selected step.
 */
package app.onboarding

import onboarding.OnboardingStepLocal

interface SelectionSaver {
    fun saveSelection(list: List<OnboardingStepLocal>, selection: OnboardingStepLocal)
}
