/*
 * Emits a Close event whose transition is shown only when the displayed index still equals the
 * original one; for example, a gallery opened at 2 and now at 4 closes without it.
 */
package app.gallery

import com.dalterel.product_details.imageGallery.view.ImageGalleryViewModel

suspend fun onClose(viewModel: ImageGalleryViewModel) {
    val state = viewModel.state.value
    val showDismissAnimation = state.originalImageIndex == state.displayedImageIndex
    viewModel.events.emit(
        ImageGalleryEvent.Close(
            showClosingTransition = showDismissAnimation
        )
    )
}
