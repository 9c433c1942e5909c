/*
 * Gson wrapper for the related-products reply: the list under product_cards, one RelatedProduct
 * per card.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class RelatedProductsResponse(
    @SerializedName("product_cards") val productCards: List<RelatedProduct>
) {
    override fun toString(): String = "RelatedProductApiResponse(relatedProducts=$productCards)"
}
