/*
 * Carries one product's summary as strings, where salePrice is the only optional field.
 */
package checkout5

data class ProductSummaryResult(
    val buyOptionId: String,
    val designerName: String,
    val description: String,
    val size: String,
    val regularPrice: String,
    val salePrice: String?,
    val imageUrl: String
)
