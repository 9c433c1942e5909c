package checkout

/**
 * orderState carries the response's local_state value unchanged.
 */
data class ProductSummaryAnalyticsResponse(
    val purchaseIntentSessionId: String,
    val orderState: String,
)
