package app.analytics.events

/**
 * Typed purchase intent session.
 */
data class PurchaseIntentSession(
    val id: String,
    val itemType: String = "purchase_intent_session",
    val purchaseType: String,
    val checkoutType: String?,
)
