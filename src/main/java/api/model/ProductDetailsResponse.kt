/*
 * Gson model of the product screen reply that ShopApi.fetchProductScreen returns. It gathers the
 * images, text, designer, buying links, share URL, categories and every size the product comes in.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ProductDetailsResponse(
    @SerializedName("product_id") val productId: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("images") val images: List<String>?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("designer") val designer: DesignerApiResponseJson?,
    @SerializedName("links") val links: List<LinkResponseJson>?,
    @SerializedName("is_pinned") val isPinned: Boolean?,
    @SerializedName("share_url") val shareUrl: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("subcategory") val subcategory: String?,
    @SerializedName("all_sizes") val allSizes: List<SizeResponse>,
) {
    /**
     * Labels such as designerApiResponse and linkResponses differ from the property names, so
     * search logs by these labels.
     */
    override fun toString(): String =
        "ProductDetailsJson(productId=$productId, slug=$slug, images=$images, title=$title, " +
            "description=$description, designerApiResponse=$designer, linkResponses=$links, " +
            "isPinned=$isPinned, shareUrl=$shareUrl, category=$category, subcategory=$subcategory, " +
            "productSizes=$allSizes)"
}
