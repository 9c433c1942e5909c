/*
 * Immutable value pairing a designer and product name with a pinned flag.
 */
package app.product.details

data class ProductInfoResult(
    val designerName: String,
    val productName: String,
    val isPinned: Boolean
)
