/*
 * Builds a ViewPager2 callback that, on each page selection, launches a coroutine in the view
 * model's scope on its dispatcher. That coroutine passes the view model and the new position to
 * OnDisplayedImageChangedSuspendLambda.
 */
package app.gallery

import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity
import kotlinx.coroutines.launch

fun ImageGalleryActivity.PageChangeListener(): ViewPager2.OnPageChangeCallback =
    object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                OnDisplayedImageChangedSuspendLambda(viewModel, position)
            }
        }
    }
