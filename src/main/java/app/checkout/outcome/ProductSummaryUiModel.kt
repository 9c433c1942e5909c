/*
 * Immutable holder for one product's summary text fields and image URL.
 */
package app.checkout.outcome

data class ProductSummaryUiModel(
    val id: String,
    val designerName: String,
    val description: String,
    val size: String,
    val retailerName: String,
    val imageUrl: String
)
