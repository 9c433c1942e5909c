/*
 * Toggles the pinned state of the product shown on the details screen. It first tracks the pin or
 * unpin. It then flips isPinned in the UI state before calling the pin use case. The result and
 * the state from before the tap decide the next step: clear the pin flags on sizes, emit a
 * snackbar effect, or put the earlier product section back.
 */
package app.productdetails2

import com.dalterel.lystapp.R
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import wishlist4.PinToWishListResult

class PinViewClickCoroutine(
    private val viewModel: ProductDetailsViewModel
) {
    suspend fun run() {
        // currentProduct is a snapshot taken before the toggle. The later checks of isPinned and
        // the revert on NotPinned both depend on it.
        val currentProduct = viewModel.uiState.value.productInfoUiSection ?: return
        val currentCarouselSection = viewModel.uiState.value.carouselUiSection ?: return

        if (currentProduct.isPinned) {
            viewModel.tracker.trackUnpin()
        } else {
            viewModel.tracker.trackPin()
        }

        // Optimistic update
        viewModel.uiState.value = viewModel.uiState.value.copy(
            productInfoUiSection = currentProduct.copy(isPinned = !currentProduct.isPinned)
        )

        // The use case gets the flag from before the tap, for example true when the product was
        // pinned and the tap unpins it, together with the slug from the screen arguments.
        when (viewModel.pinToWishListUseCase.invoke(currentProduct.isPinned, viewModel.args.slug)) {
            PinToWishListResult.Pinned -> {
                // Taken when the product was pinned before the tap. Every size, in each localized
                // group or in the retailer list, gets its pin flag cleared.
                if (currentProduct.isPinned) {

                    val sizePickerData = when (val data = viewModel.uiState.value.productSizePickerData) {
                        is ProductSizeSection.LocalizedSizes -> data.copy(
                            localizedSizes = data.localizedSizes.mapValues { entry ->
                                entry.value.map { it.copy(isSizePinned = false) }
                            }
                        )
                        is ProductSizeSection.RetailerSizes -> ProductSizeSection.RetailerSizes(
                            data.retailerSizes.map { it.copy(isSizePinned = false) }
                        )
                        // With no picker data the value stays null.
                        null -> null
                    }

                    // Only a selected out-of-stock size has notification content to reset. It gets
                    // the disabled label and isSizePinned false, and any other state passes
                    // through unchanged.
                    val productSizeStock =
                        when (val state = viewModel.uiState.value.productSizeSection) {
                            is ProductStockState.SelectedSizeOutOfStock -> state.copy(
                                sizeNotificationContent = SizeNotificationContent(
                                    message = viewModel.strings.getString(R.string.product_details_product_out_of_stock_notification_button_label_disabled),
                                    isSizePinned = false
                                )
                            )
                            else -> state
                        }

                    // Copies from the current uiState, so the optimistic isPinned flip made above
                    // is kept.
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        productSizePickerData = sizePickerData,
                        productSizeSection = productSizeStock
                    )
                } else {
                    // Taken when the product was not pinned before the tap. The snackbar effect
                    // carries the carousel id and its first image, or an empty value when the
                    // carousel has no images.
                    viewModel.events.emit(
                        ProductDetailsEffect.ShowUglSnackbar(
                            title = viewModel.strings.getString(R.string.ugl_toast_title),
                            actionLabel = viewModel.strings.getString(R.string.ugl_toast_action_message),
                            productId = currentCarouselSection.id,
                            image = currentCarouselSection.images.firstOrNull().orEmpty()
                        )
                    )
                }
            }

            // Revert if action failed
            PinToWishListResult.NotPinned -> {
                // Restores the snapshot taken before the toggle, which undoes the optimistic flip.
                // Other fields changed in uiState since then are kept.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    productInfoUiSection = currentProduct
                )
            }
        }
    }
}
