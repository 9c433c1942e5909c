/*
 * Collects the view model's state into StateCollector, which updates the activity's views.
 */
package app.gallery

import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity

suspend fun ImageGalleryActivity.observeState() {
    viewModel.state.collect(StateCollector(this))
}
