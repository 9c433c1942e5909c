/*
 * Sealed set of singleton states for the review step. Because each state is an object, callers
 * compare them by identity or match them in a when without an else.
 */
package checkout5

sealed interface ReviewStep {
    object Empty : ReviewStep
    object Expired : ReviewStep
    object PaymentMissing : ReviewStep
    object Cancelled : ReviewStep
    object Complete : ReviewStep
    object Timeout : ReviewStep
    object Unknown : ReviewStep
    object Idle : ReviewStep
    object Loading : ReviewStep
    object DeliveryMethodMissing : ReviewStep
}
