/*
 * Inflates the buy-options layout into this view, then looks up its best-price card,
 * compare-prices button and loading shimmer and bundles them into one binding. Construction fails
 * if any of those views is missing. The three nullable listener fields hold callbacks for other
 * code to set and read.
 */
package com.dalterel.product_details.productDetails.components.buyOptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import buyoptions.BaseBuyOptionsView
import buyoptions.CompareStoresClickListener
import productcard.adapters.ItemSelectionListener
import productcard.adapters.Retryable
import buyoptionsbinding.ProductDetailsBuyOptionsSectionBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import com.dalterel.product_details.productDetails.components.best_price.BestPriceCardView
import app.device.ViewFinder as ViewBindingHelper

class ProductDetailsBuyOptionsView(context: Context, attrs: AttributeSet?) :
    BaseBuyOptionsView(context, attrs) {

    /**
     * Assigned once, at the end of init, and only after every required child has been found, so it
     * never holds a partial set of views.
     */
    val binding: ProductDetailsBuyOptionsSectionBinding

    internal var onBestPriceCtaClicked: ItemSelectionListener? = null

    internal var onDontSeeYourSizeCtaClicked: Retryable? = null

    var onCompareStoresClickListener: CompareStoresClickListener? = null

    init {
        // With this as the root, the layout's views are attached directly under this view, which
        // is why each lookup below searches this view.
        LayoutInflater.from(context).inflate(R.layout.product_details_buy_options_section, this)
        // The nullable cast throws ClassCastException if the view has the wrong type; the elvis
        // branch throws NullPointerException naming the resource if the view is absent.
        val bestPriceCard =
            ViewBindingHelper.findChildViewById(R.id.buyOptionsBestPriceCard, this) as BestPriceCardView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.buyOptionsBestPriceCard)
                )
        val comparePricesButton =
            ViewBindingHelper.findChildViewById(R.id.buyOptionsComparePricesButton, this) as MaterialTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.buyOptionsComparePricesButton)
                )
        val loadingLayout =
            ViewBindingHelper.findChildViewById(R.id.buyOptionsLoadingLayout, this) as ShimmerFrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.buyOptionsLoadingLayout)
                )
        // The binding takes this view plus the three looked-up children, in that order.
        binding = ProductDetailsBuyOptionsSectionBinding(this, bestPriceCard, comparePricesButton, loadingLayout)
    }

}
