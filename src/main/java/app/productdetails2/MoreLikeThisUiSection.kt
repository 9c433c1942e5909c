/*
 * Holds the related products list plus a flag that shows a loading indicator.
 */
package app.productdetails2

data class MoreLikeThisUiSection(
    val relatedProducts: List<RelatedProductsUi>,
    val showLoading: Boolean
)
