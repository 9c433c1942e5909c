package app.productdetails2

import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import app.callback.SizeSectionClickListener
import app.callback.SwitchClickListener
import app.dispatch.DispatchTask
import app.inapp.ClickDispatcher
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
 * Applies each emitted state to the fragment's views. A null section hides its view but leaves the
 * old contents in place.
 */
internal class ProductDetailsStateCollector(
  private val `$fragment`: ProductDetailsFragment,
) : FlowCollector<ProductDetailsState> {
  public override suspend fun emit(value: ProductDetailsState) {
    val carouselSection: ProductDetailsCarouselView = `$fragment`.binding.productDetailsCarousel
    val carousal: ProductCarouselUiSection? = value.carouselUiSection
    when (carousal) {
      null -> {
        Unit
      }
      else -> {
        // Rebinds only when the carousel section differs by equality. Re-emitting an equal section
        // then keeps the selected image and does not resubmit the image list.
        if (carouselSection.handler != carousal) {
          carouselSection.handler = carousal
          carouselSection.selectedImageUrl = carousal.id
          carouselSection.imagesAdapter.submitList(carousal.images)
          carouselSection.binding.productDetailsTextOnSaleLabel.isVisible = carousal.onSale
        }
        Unit
      }
    }
    carouselSection.isVisible = value.carouselUiSection != null
    val productInfoSection: ProductDetailsProductInfoView = `$fragment`.binding.productInfoView
    val productInfo: ProductInfoUiSection? = value.productInfoUiSection
    when (productInfo) {
      null -> {
        Unit
      }
      else -> {
        productInfoSection.binding.brandName.text = productInfo.brandName
        productInfoSection.binding.productTitle.text = productInfo.productName
        val pinView = productInfoSection.binding.pinView
        pinView.c()
        // The pin view jumps straight to its end state: 1 when pinned, 0 when not.
        pinView.setProgress(if (productInfo.isPinned) 1.0f else 0.0f)
        Unit
      }
    }
    productInfoSection.isVisible = value.productInfoUiSection != null
    val size: SizeSectionView = `$fragment`.binding.sizeSection
    val sizeSection: ProductStockState? = value.productSizeSection
    when (sizeSection) {
      null -> {
        Unit
      }
      else -> {
        // The same size views are reused across stock states, so each branch sets the visibility
        // of the subviews it depends on. Unlisted states leave the views as last set.
        when (sizeSection) {
          is ProductStockState.ProductInStock -> {
            size.binding.productSizeSelectionDescription.isVisible = false
            size.binding.productSizeSelectionContainer.isVisible = true
            size.binding.productDetailsTextOutOfStockLabel.isVisible = false
            size.binding.sizeLabel.text = sizeSection.selectSizeDescription
            size.binding.sizeLabel.setTextColor(
              size.resources.getColorStateList(R.drawable.select_size_text_selector, size.context.theme)
            )
            size.binding.productSizeNotificationsContainer.isVisible = false
          }
          is ProductStockState.ProductOutOfStockLocalized -> {
            size.binding.productSizeSelectionDescription.isVisible = false
            size.binding.productSizeSelectionContainer.isVisible = true
            size.binding.productSizeNotificationsContainer.isVisible = true
            size.binding.productDetailsTextOutOfStockLabel.isVisible = false
            size.binding.productSizeNotificationsContainer.isActivated = sizeSection.isNotificationEnabled
            size.binding.productSizeNotificationsChevron.isVisible = sizeSection.isNotificationEnabled
            size.binding.sizeLabel.text = sizeSection.selectSizeDescription
            size.binding.notifyMeTitle.text = sizeSection.outOfStockNotificationButtonLabel
            // The click listener is replaced on every emission, so it always holds the latest size
            // state.
            size.binding.productSizeNotificationsContainer.setOnClickListener(SwitchClickListener(0, size, sizeSection))
          }
          is ProductStockState.SelectedSizeInStock -> {
            size.binding.productSizeSelectionDescription.isVisible = false
            size.binding.productSizeSelectionContainer.isVisible = true
            size.binding.productDetailsTextOutOfStockLabel.isVisible = false
            size.binding.sizeLabel.text = sizeSection.selectedSizeText
            size.binding.sizeLabel.setTextColor(
              size.resources.getColorStateList(R.drawable.select_size_text_selector_selected, size.context.theme)
            )
            size.binding.productSizeNotificationsContainer.isVisible = false
          }
          is ProductStockState.SelectedSizeOutOfStock -> {
            size.binding.productSizeSelectionDescription.isVisible = false
            size.binding.productDetailsTextOutOfStockLabel.isVisible = true
            size.binding.productSizeSelectionContainer.isVisible = true
            size.binding.sizeLabel.text = sizeSection.selectedSizeText
            size.binding.sizeLabel.setTextColor(
              size.resources.getColorStateList(R.drawable.select_size_text_selector, size.context.theme)
            )
            val isNotificationEnabled: Boolean = sizeSection.sizeNotificationContent.isSizePinned
            val buttonLabel: String = sizeSection.sizeNotificationContent.message
            size.binding.productSizeNotificationsContainer.isVisible = true
            size.binding.productSizeNotificationsContainer.isActivated = isNotificationEnabled
            size.binding.productSizeNotificationsChevron.isVisible = isNotificationEnabled
            size.binding.notifyMeTitle.text = buttonLabel
            // The listener captures the pinned flag as it was at this emission.
            size.binding.productSizeNotificationsContainer.setOnClickListener(SizeSectionClickListener(size, isNotificationEnabled))
          }
          is ProductStockState.ProductOutOfStockRetailer -> {
            // The retailer's out-of-stock text is rendered from HTML markup.
            size.binding.productSizeSelectionDescription.text = sizeSection.outOfStockDescription.parseAsHtml()
            size.binding.productSizeSelectionDescription.isVisible = true
            size.binding.productSizeSelectionContainer.isVisible = false
            size.binding.productSizeNotificationsContainer.isVisible = false
          }
          else -> {
            Unit
          }
        }
        Unit
      }
    }
    size.isVisible = value.productSizeSection != null
    val productDescriptionSection: ProductDescriptionView = `$fragment`.binding.productDescriptionView
    val description: ProductDescriptionUiSection? = value.productDescriptionUiSection
    when (description) {
      null -> {
        Unit
      }
      else -> {
        productDescriptionSection.binding.productDescription.text = description.description
        // Re-applies the view's current expanded flag so the new text keeps the user's expanded or
        // collapsed choice.
        productDescriptionSection.showProductDescription(productDescriptionSection.isExpanded)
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
        bestPriceCard.setOnBestPriceCtaClicked(buyOptionsSection.onBestPriceCtaClicked)
        bestPriceCard.setOnDontSeeYourSizeCtaClicked(buyOptionsSection.onDontSeeYourSizeCtaClicked)
        val compareStoresLabel: String? = buyOptions.compareStoresLabel
        buyOptionsSection.binding.buyOptionsLoadingLayout.isVisible = false
        val comparePricesButton = buyOptionsSection.binding.buyOptionsComparePricesButton
        // The compare button shows only when a label is present, and a null label clears its text.
        comparePricesButton.isVisible = compareStoresLabel != null
        comparePricesButton.text = compareStoresLabel
        comparePricesButton.setOnClickListener(ClickDispatcher(buyOptionsSection, 6))
        Unit
      }
    }
    buyOptionsSection.isVisible = value.productBuyOptionsUiSection != null
    val shopMoreSection: ProductDetailsShopMoreView = `$fragment`.binding.shopMoreView
    val shopMore: ProductShopMoreUiSection? = value.productShopMoreUiSection
    when (shopMore) {
      null -> {
        Unit
      }
      else -> {
        shopMoreSection.binding.description.text = shopMore.shopMoreDescription
      }
    }
    shopMoreSection.isVisible = value.productShopMoreUiSection != null
    val relatedSection: ProductDetailsRelatedProductsView = `$fragment`.binding.relatedProductView
    val relatedProducts: MoreLikeThisUiSection? = value.moreLikeThisUiSection
    // Unlike the other sections, a null related-products section does not change this view's
    // visibility.
    when (relatedProducts) {
      null -> {
        Unit
      }
      else -> {
        relatedSection.adapter.submitList(
          relatedProducts.relatedProducts,
          DispatchTask(3, relatedSection, relatedProducts),
        )
        // Shown while loading, or when at least one related product exists. For example, no
        // loading and an empty list hides it.
        val visibility: Boolean =
          if (relatedProducts.showLoading) true else !relatedProducts.relatedProducts.isNullOrEmpty()
        relatedSection.isVisible = visibility
      }
    }
    // Runs after the sections, so the visibility it sets overrides anything set above for the same
    // views.
    val loadingState: LoadingState = value.loadingState
    val binding = `$fragment`.binding
    when (loadingState) {
      LoadingState.Idle -> {
        binding.productDetailsLoadingState.isVisible = false
        binding.productDetailsScroll.isVisible = true
        binding.productDetailsBuyOptionsView.isVisible = true
        // Buy options show their loading placeholder until their section arrives
        val buyOptionsView: ProductDetailsBuyOptionsView = binding.productDetailsBuyOptionsView
        // In Idle the buy options view is reset to its placeholder even if a buy options section
        // was just bound.
        buyOptionsView.binding.buyOptionsLoadingLayout.isVisible = true
        buyOptionsView.binding.buyOptionsBestPriceCard.isVisible = false
        buyOptionsView.binding.buyOptionsComparePricesButton.isVisible = false
      }
      // Loading hides the scrolling content and leaves every other view as it was.
      LoadingState.Loading -> {
        binding.productDetailsLoadingState.isVisible = true
        binding.productDetailsScroll.isVisible = false
      }
      LoadingState.Ready -> {
        binding.productDetailsScroll.isVisible = true
        binding.productDetailsLoadingState.isVisible = false
      }
      else -> {
      }
    }
  }
}
