/*
 * Sets the displayed index to the given position and rebuilds the counter label from the images
 * already in state, leaving the images and the original index unchanged; the position is used as
 * given, without clamping.
 */
package app.gallery

import com.dalterel.lystapp.R
import com.dalterel.product_details.imageGallery.view.ImageGalleryViewModel

/**
 * Updates the displayed image index and its counter label
 */
fun OnDisplayedImageChangedSuspendLambda(
    viewModel: ImageGalleryViewModel,
    position: Int
) {
    val images = viewModel.mutableState.value.images

    viewModel.mutableState.value = viewModel.mutableState.value.copy(
            displayedImageIndex = position,
            imageCountLabel = viewModel.strings.format(R.string.image_gallery_counter_format, position + 1,
                    images.size)
    )

}
