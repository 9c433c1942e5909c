package `in`

/**
 * Minimal response model about the product that is purchased
 *
 * @property id Product id
 * @property designerName Designer name
 * @property description Product description
 * @property size String representation of the size
 * @property retailerName Where the product is sold
 * @property imageUrl Image url of the product
 */
data class ProductSummaryResponse(
    val id: String,
    val designerName: String,
    val description: String,
    val size: String,
    val retailerName: String,
    val imageUrl: String
)
