/*
 * Shows product images in a paged RecyclerView with an on-sale label. Init inflates the layout,
 * binds the recycler and label, installs a MediaAdapter, and attaches a PagerSnapHelper together
 * with a scroll listener that shares it. The click-listener property forwards into the adapter.
 * The swipe listener, selected image URL and swipe handler are plain holders that other code sets
 * and reads.
 */
package com.dalterel.product_details.productDetails.components.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.hilt.CarouselClickedListener
import app.ui.hilt.CarouselScrollListener
import app.ui.hilt.InjectableConstraintLayout
import app.ui.hilt.ProductImageListener
import app.productdetails2.ProductCarouselUiSection
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import decoration.ProductItemDecoration
import ui.media.MediaAdapter
import productdetailsbinding.ProductDetailsCarouselBinding
import app.device.ViewFinder as ViewBindingHelper

class ProductDetailsCarouselView(context: Context, attrs: AttributeSet?) :
    InjectableConstraintLayout(context, attrs) {
    var onCarouselSwipedListener: ProductImageListener? = null

    val binding: ProductDetailsCarouselBinding

    val imagesAdapter: MediaAdapter

    /**
     * The null initializer writes the backing field directly, so the setter only runs on later
     * assignments, after init has created imagesAdapter. Each assignment, including null, replaces
     * the adapter's listener.
     */
    var onCarouselClickedListener: CarouselClickedListener? = null
        set(value) {
            imagesAdapter.listener = value
            field = value
        }

    var selectedImageUrl: String? = null

    var swipeHandler: ProductCarouselUiSection? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.product_details_carousel_view, this)
        val imagesRecycler =
            ViewBindingHelper.findChildViewById(R.id.productDetailsImagesRecycler, this) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.productDetailsImagesRecycler)
                )
        val onSaleLabel =
            ViewBindingHelper.findChildViewById(R.id.productDetailsTextOnSaleLabel, this) as MaterialTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.productDetailsTextOnSaleLabel)
                )
        binding = ProductDetailsCarouselBinding(this, imagesRecycler, onSaleLabel)
        // Created after the binding and set on the recycler before the snap helper is attached, so
        // snapping works on a recycler that already has its adapter.
        imagesAdapter = MediaAdapter(1)
        imagesRecycler.adapter = imagesAdapter
        // Snaps one image at a time and reports swipes through the scroll listener
        val snapHelper = PagerSnapHelper()
        // The scroll listener gets the same snapHelper instance that is attached on the next line,
        // so both act on the same recycler.
        imagesRecycler.addOnScrollListener(CarouselScrollListener(snapHelper, this))
        snapHelper.attachToRecyclerView(imagesRecycler)
        // Item decoration is added last and changes only spacing and drawing, not which image
        // snaps into place.
        imagesRecycler.addItemDecoration(ProductItemDecoration())
    }
}
