/*
 * One related product for display; nudgeType encodes the stock badge from 0 for none through 4,
 * and the mapper drops entries missing most other fields.
 */
package app.productdetails

data class RelatedProductsItemResponse(
    val designerSlug: String,
    val slug: String,
    val image: String?,
    val price: String?,
    val salePrice: String?,
    val designerName: String?,
    val title: String?,
    val productId: String,
    val discount: String?,
    val isPinned: Boolean?,
    val freeShipping: Boolean?,
    val currencyCode: String?,
    val category: String?,
    val onSale: Boolean?,
    val isIcon: Boolean?,
    val nudgeType: Int,
)
