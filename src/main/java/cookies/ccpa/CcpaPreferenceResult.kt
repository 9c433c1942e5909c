/*
 * Carries the user's sell and share opt-out flags after a successful read.
 */
package cookies.ccpa

sealed class CcpaPreferenceResult {
    data class Success(
        val sellOptOut: Boolean,
        val shareOptOut: Boolean
    ) : CcpaPreferenceResult()
}
