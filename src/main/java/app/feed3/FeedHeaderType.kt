package app.feed3

/**
 * Which landing header a FeedItem.Header is. The categories header opens the categories screen,
 * the brands header opens all brands.
 */
enum class FeedHeaderType {
    RECENT_SEARCHES,
    DISCOVER_BRANDS
}
