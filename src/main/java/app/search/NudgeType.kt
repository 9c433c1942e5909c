package app.search

/**
 * The nudge a feed product card shows, as LoadFeedProductsUseCaseDefault maps it from the shop
 * response. A product without a nudge carries null, not NONE.
 */
enum class NudgeType {
    NONE,
    RESTOCK,
    SALE_WITH_TIME,
    SALE
}
