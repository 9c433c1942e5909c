/*
 * Renders each emitted ProductDetailsState onto the fragment's bound views, one section after
 * another. Most sections follow one pattern: when their UI section is non-null the content is
 * bound, then the section view's visibility is set from whether that section is null. The
 * related-products section changes its visibility only when a section is present, so a null
 * section leaves it as it was. The loading state is applied last, so its Idle branch overrides the
 * buy-options views bound earlier in the same emission.
 */
package app.productdetails2

import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import app.callback.SizeSectionClickListener
import android.view.View
import android.widget.TextView
import com.dalterel.product_details.common.pinToWishlist.PinView
import relatedproducts.RelatedProductsAdapter
import com.dalterel.lystapp.R
import com.dalterel.product_details.productDetails.components.buyOptions.ProductDetailsBuyOptionsView
import com.dalterel.product_details.productDetails.components.carousel.ProductDetailsCarouselView
import com.dalterel.product_details.productDetails.components.productDescription.ProductDescriptionView
import com.dalterel.product_details.productDetails.components.productInfo.ProductDetailsProductInfoView
import com.dalterel.product_details.productDetails.components.relatedProducts.ProductDetailsRelatedProductsView
import com.dalterel.product_details.productDetails.components.shopMore.ProductDetailsShopMoreView
import com.dalterel.product_details.productDetails.components.size.SizeSectionView
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the fragment whose binding every emission writes to.
 */
internal class ProductDetailsStateCollector(
  private val `$fragment`: ProductDetailsFragment,
) : FlowCollector<ProductDetailsState> {
  /**
   * Runs once per state and reads every section from the new value, so views reflect the latest
   * state rather than a diff against the previous one.
   */
  public override suspend fun emit(value: ProductDetailsState) {
    val carouselSection: ProductDetailsCarouselView = `$fragment`.binding.productDetailsCarouselView
    val carousal: ProductCarouselUiSection? = value.carouselUiSection
    when (carousal) {
      null -> {
        Unit
      }
      else -> {
        // Rebinds only when the stored section is not equal to the new one, so repeated equal
        // carousels don't resubmit images or reset the selected image.
        if (carouselSection.swipeHandler != carousal) {
          carouselSection.swipeHandler = carousal
          // The selected image is reset to the section's id each time a different carousel
          // arrives.
          carouselSection.selectedImageUrl = carousal.id
          carouselSection.imagesAdapter.submitList(carousal.images)
          carouselSection.binding.productDetailsTextOnSaleLabel.isVisible = carousal.onSale
        }
        Unit
      }
    }
    // Visibility is set after binding, so a null carousel hides the view but keeps its last bound
    // content.
    carouselSection.isVisible = value.carouselUiSection != null
    val productInfoSection: ProductDetailsProductInfoView = `$fragment`.binding.productDetailsProductInfoView
    val productInfo: ProductInfoUiSection? = value.productInfoUiSection
    when (productInfo) {
      null -> {
        Unit
      }
      else -> {
        (productInfoSection.binding.first as TextView).text = productInfo.brandName
        (productInfoSection.binding.second as TextView).text = productInfo.productName
        // The running pin animation is cancelled first so it can't move the progress after it is
        // set; progress 1.0 shows pinned, 0.0 not pinned.
        val pinView = productInfoSection.binding.tag as PinView
        pinView.cancelAnimation()
        pinView.setProgress(if (productInfo.isPinned) 1.0f else 0.0f)
        Unit
      }
    }
    productInfoSection.isVisible = value.productInfoUiSection != null
    val size: SizeSectionView = `$fragment`.binding.productDetailsSizeSectionView
    val sizeSection: ProductStockState? = value.productSizeSection
    when (sizeSection) {
      null -> {
        Unit
      }
      else -> {
        // Each stock case sets the badge, row, title and actions visibility itself, because the
        // same view is reused across emissions with different cases.
        when (sizeSection) {
          is ProductStockState.ProductInStock -> {
            // In stock with no size chosen: only the row with the subtitle shows, coloured with
            // the unselected-size selector.
            size.binding.badgeView.isVisible = false
            size.binding.rootLayout.isVisible = true
            size.binding.titleView.isVisible = false
            size.binding.subtitleView.text = sizeSection.selectSizeDescription
            size.binding.subtitleView.setTextColor(
              size.resources.getColorStateList(R.drawable.select_size_text_selector, size.context.theme)
            )
            size.binding.actionsLayout.isVisible = false
          }
          is ProductStockState.ProductOutOfStockLocalized -> {
            size.binding.badgeView.isVisible = false
            size.binding.rootLayout.isVisible = true
            size.binding.actionsLayout.isVisible = true
            size.binding.titleView.isVisible = false
            // The notification flag drives both the activated look of the actions row and the
            // divider below it.
            size.binding.actionsLayout.isActivated = sizeSection.isNotificationEnabled
            size.binding.bottomDivider.isVisible = sizeSection.isNotificationEnabled
            size.binding.subtitleView.text = sizeSection.selectSizeDescription
            size.binding.priceView.text = sizeSection.outOfStockNotificationButtonLabel
            // The click listener is replaced on every emission, so it always holds the latest size
            // state.
            // The section's notification listener gets the state's alert flag (the click dispatcher's first kind).
            size.binding.actionsLayout.setOnClickListener { size.onSizeSectionNotificationListener?.onResult(sizeSection.isNotificationEnabled) }
          }
          is ProductStockState.SelectedSizeInStock -> {
            size.binding.badgeView.isVisible = false
            size.binding.rootLayout.isVisible = true
            size.binding.titleView.isVisible = false
            size.binding.subtitleView.text = sizeSection.selectedSizeText
            // A chosen in-stock size uses the selected-size colour selector, unlike the other
            // cases.
            size.binding.subtitleView.setTextColor(
              size.resources.getColorStateList(R.drawable.select_size_text_selector_selected, size.context.theme)
            )
            size.binding.actionsLayout.isVisible = false
          }
          is ProductStockState.SelectedSizeOutOfStock -> {
            size.binding.badgeView.isVisible = false
            // Only this case shows the title view.
            size.binding.titleView.isVisible = true
            size.binding.rootLayout.isVisible = true
            size.binding.subtitleView.text = sizeSection.selectedSizeText
            size.binding.subtitleView.setTextColor(
              size.resources.getColorStateList(R.drawable.select_size_text_selector, size.context.theme)
            )
            // The size's pinned flag takes the place of a notification flag here and drives the
            // activated look, the divider and the click listener below.
            val isNotificationEnabled: Boolean = sizeSection.sizeNotificationContent.isSizePinned
            val buttonLabel: String = sizeSection.sizeNotificationContent.message
            size.binding.actionsLayout.isVisible = true
            size.binding.actionsLayout.isActivated = isNotificationEnabled
            size.binding.bottomDivider.isVisible = isNotificationEnabled
            size.binding.priceView.text = buttonLabel
            // A new listener holding the current pinned flag is set on each emission, so a click
            // reflects the state last rendered.
            size.binding.actionsLayout.setOnClickListener(SizeSectionClickListener(size, isNotificationEnabled))
          }
          is ProductStockState.ProductOutOfStockRetailer -> {
            // The retailer text is parsed as HTML into styled text; only the badge shows, with the
            // size row and actions hidden.
            size.binding.badgeView.text = sizeSection.outOfStockDescription.parseAsHtml()
            size.binding.badgeView.isVisible = true
            size.binding.rootLayout.isVisible = false
            size.binding.actionsLayout.isVisible = false
          }
          else -> {
            // Other stock states leave the children as an earlier emission left them, while the
            // section itself is still shown.
            Unit
          }
        }
        Unit
      }
    }
    size.isVisible = value.productSizeSection != null
    val productDescriptionSection: ProductDescriptionView = `$fragment`.binding.productDetailsProductDescriptionView
    val description: ProductDescriptionUiSection? = value.productDescriptionUiSection
    when (description) {
      null -> {
        Unit
      }
      else -> {
        productDescriptionSection.binding.productDetailsDescriptionTextView.text = description.description
        // Reassigns expanded to its current value after the text changes, so any logic in its
        // setter runs again for the new text while the expanded state is kept.
        productDescriptionSection.expanded = productDescriptionSection.expanded
        Unit
      }
    }
    productDescriptionSection.isVisible = value.productDescriptionUiSection != null
    val buyOptionsSection: ProductDetailsBuyOptionsView = `$fragment`.binding.productDetailsBuyOptionsView
    val buyOptions: ProductBuyOptionsUiSection? = value.productBuyOptionsUiSection
    when (buyOptions) {
      null -> {
        Unit
      }
      else -> {
        val buyOptionUi: BuyOptionUi = buyOptions.buyOptionUi
        buyOptionsSection.binding.buyOptionsLoadingLayout.isVisible = false
        val bestPriceCard = buyOptionsSection.binding.buyOptionsBestPriceCard
        bestPriceCard.isVisible = true
        bestPriceCard.bind(buyOptionUi)
        // The card's callbacks are copied from the section view on each emission, so whichever
        // callbacks the section holds at that moment are used.
        bestPriceCard.onBestPriceCtaClicked = buyOptionsSection.onBestPriceCtaClicked
        bestPriceCard.onDontSeeYourSizeCtaClicked = buyOptionsSection.onDontSeeYourSizeCtaClicked
        val compareStoresLabel: String? = buyOptions.compareStoresLabel
        buyOptionsSection.binding.buyOptionsLoadingLayout.isVisible = false
        val comparePricesButton = buyOptionsSection.binding.buyOptionsComparePricesButton
        // A null label hides the compare button and also sets its text to null.
        comparePricesButton.isVisible = compareStoresLabel != null
        comparePricesButton.text = compareStoresLabel
        // The section's compare-stores listener takes the click (the click dispatcher's compare-stores kind).
        comparePricesButton.setOnClickListener { buyOptionsSection.onCompareStoresClickListener?.onClick() }
        Unit
      }
    }
    buyOptionsSection.isVisible = value.productBuyOptionsUiSection != null
    val shopMoreSection: ProductDetailsShopMoreView = `$fragment`.binding.productDetailShopMoreView
    val shopMore: ProductShopMoreUiSection? = value.productShopMoreUiSection
    when (shopMore) {
      null -> {
        Unit
      }
      else -> {
        // Only the description text is bound; visibility follows below.
        shopMoreSection.binding.text.text = shopMore.shopMoreDescription
      }
    }
    shopMoreSection.isVisible = value.productShopMoreUiSection != null
    val relatedSection: ProductDetailsRelatedProductsView = `$fragment`.binding.productDetailsRelatedProductsView
    val relatedProducts: MoreLikeThisUiSection? = value.moreLikeThisUiSection
    when (relatedProducts) {
      null -> {
        Unit
      }
      else -> {
        (relatedSection.binding.productDetailsImagesRecycler.adapter as RelatedProductsAdapter).submitList(
          relatedProducts.relatedProducts,
        ) {
          // Once the list is in, the shimmer and the products show by turns.
          relatedSection.binding.moreLikeThisLoading.visibility = if (relatedProducts.showLoading) View.VISIBLE else View.GONE
          relatedSection.binding.productDetailsImagesRecycler.visibility = if (relatedProducts.showLoading) View.GONE else View.VISIBLE
        }
        // Example: showLoading true keeps the section visible even with an empty list; showLoading
        // false with a null or empty list hides it.
        val visibility: Boolean =
          if (relatedProducts.showLoading) true else !relatedProducts.relatedProducts.isNullOrEmpty()
        relatedSection.isVisible = visibility
      }
    }
    // Applied after every section, so these visibility changes win over any made above.
    val loadingState: LoadingState = value.loadingState
    val binding = `$fragment`.binding
    when (loadingState) {
      // Idle shows the scroll content but puts buy options back into their placeholder, hiding the
      // best-price card and compare button even if they were just bound.
      LoadingState.Idle -> {
        binding.productDetailsLoadingState.isVisible = false
        binding.productDetailsScroll.isVisible = true
        binding.productDetailsBuyOptionsView.isVisible = true
        // Buy options show their loading placeholder until their section arrives
        val buyOptionsView: ProductDetailsBuyOptionsView = binding.productDetailsBuyOptionsView
        buyOptionsView.binding.buyOptionsLoadingLayout.isVisible = true
        buyOptionsView.binding.buyOptionsBestPriceCard.isVisible = false
        buyOptionsView.binding.buyOptionsComparePricesButton.isVisible = false
      }
      // Loading swaps the scroll content for the loading view and leaves the buy-options views as
      // they are.
      LoadingState.Loading -> {
        binding.productDetailsLoadingState.isVisible = true
        binding.productDetailsScroll.isVisible = false
      }
      // Ready shows the content without touching the buy-options views.
      LoadingState.Ready -> {
        binding.productDetailsScroll.isVisible = true
        binding.productDetailsLoadingState.isVisible = false
      }
      else -> {
      }
    }
  }
}
