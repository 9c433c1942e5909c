/*
 * Handles a tap on a carousel image by reading the carousel section from the current UI state. It
 * records the click with the tracker, then emits an OpenGallery effect carrying the images, the
 * tapped position and the stock flag.
 */
package app.productdetails2

import app.logging.LogRegistry
import com.dalterel.product_details.productDetails.exceptions.OpenCarouselException
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

suspend fun ProductDetailsViewModel.onCarouselClickedCoroutine(position: Int) {
    val carouselUiSection: ProductCarouselUiSection? = uiState.value.carouselUiSection
    // Without a section there is nothing to open, so the failure is only logged and neither
    // tracking nor an event happens.
    if (carouselUiSection == null) {
        LogRegistry.error("ProductDetails", OpenCarouselException())
        return
    }
    tracker.trackCarouselClicked(position, carouselUiSection.id)
    val inStock: Boolean = uiState.value.inStock
    val openGallery: ProductDetailsEffect.OpenGallery = ProductDetailsEffect.OpenGallery(
        carouselUiSection.images,
        position,
        inStock
    )
    events.emit(openGallery)
}
