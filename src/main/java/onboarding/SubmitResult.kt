/*
 * Outcome of submitting onboarding: rejected, pending, or done.
 */
package onboarding

sealed class SubmitResult {
    object Rejected : SubmitResult()
    object Pending : SubmitResult()
    object Done : SubmitResult()
}
