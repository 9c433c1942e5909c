/*
 * One order line: title, designer, size, image, and optional previous and display prices.
 */
package app.order2

data class OrderDetailsItem(
    val title: String,
    val designerName: String,
    val size: String,
    val previousPrice: String?,
    val displayPrice: String?,
    val image: String,
)
