/*
 * One ordered item as display strings; either price may be absent.
 */
package app.order

internal data class OrderDetailsItemResult(
    val title: String,
    val designerName: String,
    val size: String,
    val previousPrice: String?,
    val displayPrice: String?,
    val image: String
)
