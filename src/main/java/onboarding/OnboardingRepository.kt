/*
 * Contract for fetching country consent and profile state, exposing the current onboarding step
 * and a flow of step changes, replacing the step list, and submitting the chosen consents for a
 * country.
 */
package onboarding

interface OnboardingRepository {

    suspend fun fetchCountryConsent(): CountryConsentState

    suspend fun loadProfile(): OnboardingOutcome

    val stepFlow: kotlinx.coroutines.flow.Flow<OnboardingStepLocal>

    val currentStep: OnboardingStepLocal

    val completion: Unit

    fun setSteps(apiSteps: List<OnboardingStepLocal>, pageNumber: OnboardingStepLocal?)

    fun getAllSteps(): List<OnboardingStepLocal>

    suspend fun submitOnboarding(
        country: String,
        acceptedMarketingConsent: Boolean,
        acceptedUsageStatisticsConsent: Boolean,
    ): SubmitResult
}
