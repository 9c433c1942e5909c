/*
 * Supplies the full list of onboarding steps as OnboardingStepLocal values.
 */
package app.onboarding

import onboarding.OnboardingStepLocal

interface ItemsSource {
    fun getItems(): List<OnboardingStepLocal>
}
