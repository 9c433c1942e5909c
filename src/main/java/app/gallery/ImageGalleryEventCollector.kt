/*
 * Turns each gallery event into a call on the activity. Close uses finishAfterTransition when
 * showClosingTransition is set and plain finish otherwise. ScrollToItem jumps the view pager
 * straight to the position, without smooth scrolling.
 */
package app.gallery

import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity
import kotlinx.coroutines.flow.FlowCollector

internal class ImageGalleryEventCollector(
    private val activity: ImageGalleryActivity
) : FlowCollector<ImageGalleryEvent> {

    override suspend fun emit(value: ImageGalleryEvent) {
        when (value) {
            is ImageGalleryEvent.Close -> {
                if (value.showClosingTransition) activity.finishAfterTransition()
                else activity.finish()
            }

            is ImageGalleryEvent.ScrollToItem -> {
                activity.binding.viewPager.setCurrentItem(value.position, false)
            }
        }
    }
}
