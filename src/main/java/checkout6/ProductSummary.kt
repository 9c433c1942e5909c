/*
 * Summarises the product being bought (buy option id, designer, description, size, regular price,
 * optional sale price and image URL), all kept as strings and printed under the label
 * ProductSummaryResponse.
 */
package checkout6

data class ProductSummary(
    val buyOptionId: String,
    val designerName: String,
    val description: String,
    val size: String,
    val regularPrice: String,
    val salePrice: String?,
    val imageUrl: String
) {
    override fun toString(): String {
        return "ProductSummaryResponse(buyOptionId=$buyOptionId, designerName=$designerName," +
                " description=$description, size=$size, regularPrice=$regularPrice," +
                " salePrice=$salePrice, imageUrl=$imageUrl)"
    }
}
