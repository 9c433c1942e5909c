package app.ui.hilt

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.dalterel.product_details.productDetails.components.carousel.ProductDetailsCarouselView

/**
 * OnScrollListener used for tracking swipes on carousel images.
 */
class CarouselScrollListener(
    snapHelper: PagerSnapHelper,
    private val carousel: ProductDetailsCarouselView
) : RecyclerView.OnScrollListener() {

    private val snapHelper: SnapHelper = snapHelper

    /**
     * Starts at 0, so settling on the first item reports nothing until another position was seen.
     */
    private var lastPosition = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        val snapView = layoutManager?.let { snapHelper.findSnapView(it) }
        // Nothing is reported when there is no layout manager or snap view.
        val snapPosition = snapView?.let {
            layoutManager?.getPosition(it)
        } ?: return

        if (lastPosition != snapPosition) {
            lastPosition = snapPosition
            // The index is one-based, e.g. position 2 reports 3.
            with(carousel) {
                selectedImageUrl?.let { url ->
                    onCarouselSwipedListener?.onImageChanged(lastPosition + 1, url)
                }
            }
        }
    }
}
