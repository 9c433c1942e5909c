package app.gallery

import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(
    private val activity: ImageGalleryActivity
) : FlowCollector<ImageGalleryState> {

    override suspend fun emit(value: ImageGalleryState) {
        // Only rebind the pages when the image list actually changed
        with(activity.adapter) {
            // List equality compares contents, so an equal new list skips the full rebind.
            if (imageUrls != value.images) {
                imageUrls = value.images
                notifyDataSetChanged()
                // A ScrollToItem that came before the pages was dropped, so the new pages open on the state's image.
                activity.binding.viewPager.setCurrentItem(value.displayedImageIndex, false)
            }
        }
        activity.binding.imageCount.text = value.imageCountLabel
        // When false, swiping between pages is blocked.
        activity.binding.viewPager.isUserInputEnabled = value.scrollEnabled
    }
}
