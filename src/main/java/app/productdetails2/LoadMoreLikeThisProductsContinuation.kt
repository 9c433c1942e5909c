/*
 * Fetches the "more like this" products for the current product id, maps each result to a
 * RelatedProductsUi with analytics data attached, and writes the finished section into uiState. A
 * null or empty product list writes a null section, which clears any section shown before, while a
 * non-Success result leaves the state untouched.
 */
package app.productdetails2

import app.product.details.MoreLikeThisProductsUseCase
import app.product.details.RelatedProductItemResult
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

public suspend fun ProductDetailsViewModel.loadMoreLikeThisProducts(): Unit {
  // Only a Success result changes state.
  when (val result = getMoreLikeThisProductsUseCase.getMoreLikeThisProducts(getProductDetailId())) {
    is MoreLikeThisProductsUseCase.Result.Success -> {
      // Products may be null; both null and an empty list skip the mapping, so
      // moreLikeThisUiSection stays null.
      val products: List<RelatedProductItemResult>? = result.products
      var moreLikeThisUiSection: MoreLikeThisUiSection? = null
      if (!products.isNullOrEmpty()) {
        val relatedProducts: List<RelatedProductsUi> = products.map { product ->
          // Tracking name of the nudge shown on the related product; the codes follow the API's
          // stock badges, and 0 is none.
          val nudgeName: String? = when (product.nudgeType) {
            1 -> "out_of_stock"
            2 -> "low_stock"
            3 -> "sale"
            4 -> "trending"
            else -> null
          }
          // Analytics mixes per-product fields with the screen-wide originFeedType from args, so
          // every related product carries the same origin feed type.
          val trackingData = RelatedProductsAnalytics(
            currencyCode = product.currencyCode,
            onSale = product.onSale,
            originFeedType = args.originFeedType,
            category = product.category,
            isIcon = product.isIcon,
            nudgeType = nudgeName,
          )
          // Arguments are positional and must match the RelatedProductsUi constructor order; the
          // raw nudgeType code is passed along with the mapped name in trackingData.
          RelatedProductsUi(
            product.designerSlug,
            product.slug,
            product.image,
            product.price,
            product.salePrice,
            product.designerName,
            product.title,
            product.productId,
            product.discount,
            product.isPinned,
            product.freeShipping,
            trackingData,
            product.nudgeType,
          )
        }
        // showLoading is false here, so the collector hides the shimmer and shows the list once it
        // is submitted.
        moreLikeThisUiSection = MoreLikeThisUiSection(relatedProducts, false)
      }
      // copy replaces only the related-products section and keeps every other field of the current
      // state.
      uiState.value = uiState.value.copy(moreLikeThisUiSection = moreLikeThisUiSection)
    }
  }
}
