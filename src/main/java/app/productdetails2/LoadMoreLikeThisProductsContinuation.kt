package app.productdetails2

import app.product.details.MoreLikeThisProductsUseCase
import app.product.details.RelatedProductItemResult
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

public suspend fun ProductDetailsViewModel.loadMoreLikeThisProducts(): Unit {
  // Only a Success result changes state. Any other result leaves the current related-products
  // section as it is.
  when (val result = moreLikeThisProductsUseCase(productDetailId)) {
    is MoreLikeThisProductsUseCase.Result.Success -> {
      val products: List<RelatedProductItemResult>? = result.products
      var moreLikeThisUiSection: MoreLikeThisUiSection? = null
      // A null or empty list leaves the section null, which clears any related products shown
      // before.
      if (!products.isNullOrEmpty()) {
        val relatedProducts: List<RelatedProductsUi> = products.map { product ->
          // Tracking name of the nudge shown on the related product
          val nudgeName: String? = when (product.nudgeType) {
            RelatedProductItemResult.NudgeType.OUT_OF_STOCK -> "out_of_stock"
            RelatedProductItemResult.NudgeType.LOW_STOCK -> "low_stock"
            RelatedProductItemResult.NudgeType.SALE -> "sale"
            RelatedProductItemResult.NudgeType.TRENDING -> "trending"
            null -> null
          }
          val trackingData = RelatedProductTrackingData(
            product.category,
            screenInfo.screenName,
            product.retailer,
            nudgeName,
            product.inStock,
            product.onSale,
          )
          // Each nudge type maps one-to-one to its UI type, and a missing nudge stays null.
          val nudgeType: RelatedProductsUi.RelatedProductsNudgeType? = when (product.nudgeType) {
            RelatedProductItemResult.NudgeType.OUT_OF_STOCK -> RelatedProductsUi.RelatedProductsNudgeType.OUT_OF_STOCK
            RelatedProductItemResult.NudgeType.LOW_STOCK -> RelatedProductsUi.RelatedProductsNudgeType.LOW_STOCK
            RelatedProductItemResult.NudgeType.SALE -> RelatedProductsUi.RelatedProductsNudgeType.SALE
            RelatedProductItemResult.NudgeType.TRENDING -> RelatedProductsUi.RelatedProductsNudgeType.TRENDING
            null -> null
          }
          RelatedProductsUi(
            product.id,
            product.slug,
            product.image,
            product.price,
            product.salePrice,
            product.designerName,
            product.name,
            product.productId,
            product.discount,
            product.isPinned,
            product.freeShipping,
            trackingData,
            nudgeType,
          )
        }
        moreLikeThisUiSection = MoreLikeThisUiSection(relatedProducts, false)
      }
      // copy replaces only the related-products section and keeps every other section of the
      // current state.
      _uiState.value = _uiState.value.copy(moreLikeThisUiSection = moreLikeThisUiSection)
    }
    else -> {
    }
  }
}
