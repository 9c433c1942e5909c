/*
 * Immutable holder of three non-null strings for the shop-more section.
 */
package app.productdetails2

data class ProductShopMoreUiSection(
    val designerSlug: String,
    val shopMoreDescription: String,
    val designerType: String,
)
