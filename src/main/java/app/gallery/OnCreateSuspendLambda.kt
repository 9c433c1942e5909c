/*
 * Records a gallery screen-view event, clamps the requested start index into the image list, and
 * writes the images, both indices and the counter label into the view model's state. A scroll
 * event to the same index is emitted only after the state is set.
 */
package app.gallery

import app.analytics.events.AnalyticsEvent
import com.dalterel.lystapp.R
import com.dalterel.product_details.imageGallery.view.ImageGalleryViewModel

/**
 * Called when the view model initializes
 */
suspend fun OnCreateSuspendLambda(viewModel: ImageGalleryViewModel, showHint: Boolean,
                                  imageUrls: List<String>, selectedImageIndex: Int) {
    viewModel.imageSource.track(AnalyticsEvent.ScreenViewGallery(showHint))
    // Clamp the requested index into the bounds of the image list
    val mIndex = if (selectedImageIndex >= imageUrls.size) {
        imageUrls.size - 1
    } else if (selectedImageIndex <= 0) {
        0
    } else {
        selectedImageIndex
    }
    viewModel.mutableState.value = viewModel.mutableState.value.copy(
            images = imageUrls,
            displayedImageIndex = mIndex,
            originalImageIndex = mIndex,
            imageCountLabel = viewModel.strings.format(R.string.image_gallery_counter_format, mIndex + 1,
                    imageUrls.size))
    viewModel.events.emit(ImageGalleryEvent.ScrollToItem(mIndex))
}
