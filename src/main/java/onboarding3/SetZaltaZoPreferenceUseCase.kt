/*
 * Suspending contract that applies a Boolean preference and returns a PreferenceResult.
 */
package onboarding3

interface SetZaltaZoPreferenceUseCase {

    suspend operator fun invoke(emailPreference: Boolean): PreferenceResult
}
