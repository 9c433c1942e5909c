/*
 * Toggles the pin on a related product. It first flips the item's flag in the UI state, then
 * tracks the pin or unpin, then asks pinToWishListUseCase to apply the change. Throughout,
 * relatedProduct.isPinned holds the state from before the click. A Pinned result for a newly
 * pinned item emits a snackbar effect, and a NotPinned result puts the old flag back.
 */
package app.productdetails2

import com.dalterel.lystapp.R
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import wishlist4.PinToWishListResult

internal suspend fun ProductDetailsViewModel.relatedItemPinClick(
    relatedProduct: RelatedProductsUi,
    position: Int,
) {
    // Without a related items section, the click is ignored and nothing is tracked.
    val relatedItemSection = uiState.value.moreLikeThisUiSection ?: return

    // Flip the pin state of the clicked item inside the related items section
    val relatedProducts = relatedItemSection.relatedProducts.map { product ->
        if (product.slug == relatedProduct.slug) product.copy(isPinned = !relatedProduct.isPinned) else product
    }
    uiState.value = uiState.value.copy(
        moreLikeThisUiSection = relatedItemSection.copy(relatedProducts = relatedProducts)
    )

    // A true value here means this click is an unpin.
    if (relatedProduct.isPinned) {
        tracker.trackRelatedItemUnpinned(relatedProduct, position)
    } else {
        tracker.trackRelatedItemPinned(relatedProduct, position)
    }

    // The use case receives the state from before the click.
    val pinToWishListResult = pinToWishListUseCase.invoke(
        isPinned = relatedProduct.isPinned,
        relatedProduct.slug
    )

    when (pinToWishListResult) {
        PinToWishListResult.Pinned -> {
            // The snackbar appears only when an unpinned item becomes pinned. Pinned after an
            // unpin click emits nothing.
            if (relatedProduct.isPinned.not()) {
                events.emit(
                    ProductDetailsEffect.ShowUglSnackbar(
                        title = strings.getString(R.string.ugl_toast_title),
                        actionLabel = strings.getString(R.string.ugl_toast_action_message),
                        productId = relatedProduct.productId,
                        image = relatedProduct.image ?: ""
                    )
                )
            }
        }
        // The current state is read again because it may have changed while the call was
        // suspended. For example, an item that was false becomes true on click and goes back to
        // false here.
        PinToWishListResult.NotPinned -> {
            // Restores the clicked item's pin state in the current section, undoing the optimistic
            // flip when pinning fails.
            uiState.value = uiState.value.copy(
                moreLikeThisUiSection = uiState.value.moreLikeThisUiSection?.let { section ->
                    section.copy(relatedProducts = section.relatedProducts.map { product ->
                        if (product.slug == relatedProduct.slug) product.copy(isPinned = relatedProduct.isPinned) else product
                    })
                }
            )
        }
    }
}
