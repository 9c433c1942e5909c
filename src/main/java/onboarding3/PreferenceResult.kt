/*
 * Outcome of a preference update: unknown, disabled or enabled.
 */
package onboarding3

sealed class PreferenceResult {
    object Unknown : PreferenceResult()
    object Disabled : PreferenceResult()
    object Enabled : PreferenceResult()
}
