/*
 * Supplies a single onboarding step as an OnboardingStepLocal on demand.
 */
package app.onboarding

import onboarding.OnboardingStepLocal

interface ItemSource {
    fun getItem(): OnboardingStepLocal
}
