/*
 * Immutable product summary in which every field, imageUrl included, is a non-null String.
 */
package app.productsummary

data class ProductSummaryResult(
    val id: String,
    val designerName: String,
    val description: String,
    val size: String,
    val retailerName: String,
    val imageUrl: String,
)
