package app.feed5

/**
 * A home feed card that shows a product and can be pinned: ProductCard and RankedCard. Pin clicks
 * and long clicks act only on these, reading whether the product is already liked.
 */
sealed interface FeedProduct {
    val isLiked: Boolean
}
