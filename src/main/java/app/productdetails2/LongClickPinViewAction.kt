package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

/** A long press on the heart offers the product's lists (the save sheet), with its first image. */
class LongClickPinViewAction(private val viewModel: ProductDetailsViewModel) {
    suspend fun perform() {
        val carousel = viewModel.uiState.value.carouselUiSection ?: return
        viewModel.events.emit(ProductDetailsEffect.ShowSaveUglSheet(carousel.id, carousel.images.firstOrNull().orEmpty()))
    }
}
