/*
 * Chooses the steps to show, given the marketing flag and push opt-in.
 */
package onboarding

interface StepFilter {
    fun filterSteps(
        allSteps: ArrayList<OnboardingStepLocal>,
        hasEnabledZaltaZoOnboarding: Boolean,
        hasOptedInToPush: Boolean
    ): List<OnboardingStepLocal>
}
