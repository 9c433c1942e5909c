package checkout5

/**
 * Closed set of states, so a when over them needs no else.
 */
sealed interface ReviewStep {
    object Empty : ReviewStep
    object Expired : ReviewStep
    object Dismissed : ReviewStep
    object Cancelled : ReviewStep
    object Failed : ReviewStep
    object Timeout : ReviewStep
    object Unknown : ReviewStep
    object Idle : ReviewStep
    object Loading : ReviewStep
    object Ready : ReviewStep
}
