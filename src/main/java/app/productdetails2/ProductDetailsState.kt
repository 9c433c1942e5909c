/*
 * Gathers the whole product page state into one immutable value. Each section is nullable, so one
 * section can be absent while the others show. Callers change it with copy, as ShareClickJob does
 * with loadingState.
 */
package app.productdetails2

data class ProductDetailsState(
    val loadingState: LoadingState,
    val carouselUiSection: ProductCarouselUiSection?,
    val productInfoUiSection: ProductInfoUiSection?,
    val productDescriptionUiSection: ProductDescriptionUiSection?,
    val productBuyOptionsUiSection: ProductBuyOptionsUiSection?,
    val inStock: Boolean,
    val productSizeSection: ProductStockState?,
    val productSizePickerData: ProductSizeSection?,
    val productShopMoreUiSection: ProductShopMoreUiSection?,
    val productShareUiSection: ProductShareUiSection?,
    val moreLikeThisUiSection: MoreLikeThisUiSection?
)
