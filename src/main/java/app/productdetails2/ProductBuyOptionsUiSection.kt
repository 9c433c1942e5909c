package app.productdetails2

/**
 * The best buy option shown on the price card. compareStoresLabel is null when there is only one
 * store, which hides the compare-stores button.
 */
data class ProductBuyOptionsUiSection(
    val buyOptionUi: BuyOptionUi,
    val compareStoresLabel: String?,
)
