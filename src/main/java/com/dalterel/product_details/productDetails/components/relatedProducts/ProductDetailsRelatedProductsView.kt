/*
 * Shows related products in a RecyclerView, with a loading shimmer, a background view and a title.
 * Init inflates the layout, checks and binds four children, and installs a RelatedProductsAdapter
 * on the recycler. Each of the three listener properties forwards its value to that adapter when
 * assigned, so callers set listeners on this view rather than on the adapter.
 */
package com.dalterel.product_details.productDetails.components.relatedProducts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import relatedproducts.ItemClickListener
import relatedproducts.PinLongClickListener
import relatedproducts.PinClickListener as ProductPinClickListener
import relatedproducts.RelatedProductsAdapter
import relatedproductsbinding.ProductDetailsRelatedProductsBinding
import app.device.ViewFinder as ViewBindingHelper

class ProductDetailsRelatedProductsView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding: ProductDetailsRelatedProductsBinding
    /**
     * Set as the recycler's adapter in init; every listener setter below writes into it.
     */
    private val pinListeners: RelatedProductsAdapter

    /**
     * The null initializer writes the field directly, so this setter runs only after init has
     * created the adapter. Assigning null also clears the adapter's copy.
     */
    var onPinClickListener: ProductPinClickListener? = null
        set(value) {
            pinListeners.pinClickListener = value
            field = value
        }

    /**
     * Same forwarding as the pin click listener, but into the adapter's long-click slot.
     */
    var onPinViewLongClickListener: PinLongClickListener? = null
        set(value) {
            pinListeners.pinLongClickListener = value
            field = value
        }

    /**
     * Forwards into the adapter's item-click slot; the last value assigned wins.
     */
    var onProductClickListener: ItemClickListener? = null
        set(value) {
            pinListeners.itemClickListener = value
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.product_details_related_products, this)
        val loadingLayout =
            ViewBindingHelper.findChildViewById(R.id.moreLikeThisLoading, this) as ShimmerFrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.moreLikeThisLoading)
                )
        val imagesRecycler =
            ViewBindingHelper.findChildViewById(R.id.productDetailsImagesRecycler, this) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.productDetailsImagesRecycler)
                )
        // No cast, so any View type is accepted for the background.
        val sectionBackground =
            ViewBindingHelper.findChildViewById(R.id.sectionBackground, this)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.sectionBackground)
                )
        val sectionTitle =
            ViewBindingHelper.findChildViewById(R.id.sectionTitle, this) as MaterialTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.sectionTitle)
                )
        binding = ProductDetailsRelatedProductsBinding(
            this,
            loadingLayout,
            imagesRecycler,
            sectionBackground,
            sectionTitle
        )
        // pinListeners is a val with no initializer, so it must be assigned here. It is created
        // after the binding and then attached to the same recycler that was found above.
        pinListeners = RelatedProductsAdapter()
        imagesRecycler.adapter = pinListeners
    }
}
