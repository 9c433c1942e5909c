/*
 * Collects the view model's events and passes each one to ImageGalleryEventCollector.
 */
package app.gallery

import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity

suspend fun ImageGalleryActivity.observeEvents() {
    viewModel.events.collect(ImageGalleryEventCollector(this))
}
