/*
 * Shows the product's pin button, brand name and product name. Init inflates the layout, looks up
 * those three views and packs them into a ContainerBinding. The setter methods read views back
 * from the binding's first and tag fields and cast them. Calling a setter before init finishes is
 * impossible, because binding is assigned in the constructor.
 */
package com.dalterel.product_details.productDetails.components.productInfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.ContainerBinding
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import com.dalterel.product_details.common.pinToWishlist.PinView
import app.events.ActionCallback
import com.dalterel.product_details.common.pinToWishlist.PinClickListener
import app.designer.BrandNameClickListener
import app.device.ViewFinder as ViewBindingHelper

class ProductDetailsProductInfoView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding: ContainerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.product_details_product_info, this)
        val pinViewButton =
            ViewBindingHelper.findChildViewById(R.id.productInfoPinViewButton, this) as PinView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.productInfoPinViewButton)
                )
        val brandNameText =
            ViewBindingHelper.findChildViewById(R.id.productInfoTextBrandName, this) as MaterialTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.productInfoTextBrandName)
                )
        val productNameText =
            ViewBindingHelper.findChildViewById(R.id.productInfoTextProductName, this) as MaterialTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.productInfoTextProductName)
                )
        // The setters below expect first to hold a MaterialTextView and tag to hold a PinView. If
        // they hold anything else, the cast in the setter throws ClassCastException when it is
        // called.
        binding = ContainerBinding(this, pinViewButton, brandNameText, productNameText, 2)
    }

    /**
     * The clicked view is dropped and only onClickedShopMoreFromDesigner2 is called. A View keeps
     * a single click listener, so each call replaces the previous one.
     */
    fun setOnBrandNameClickListener(listener: BrandNameClickListener) {
        (binding.first as MaterialTextView).setOnClickListener {
            listener.onClickedShopMoreFromDesigner2()
        }
    }

    /**
     * Stores the listener on the PinView itself, so the pin button decides when to call it.
     */
    fun setPinViewClickListener(listener: PinClickListener) {
        (binding.tag as PinView).listener = listener
    }

    /**
     * Kept separate from the tap listener, so the two can be set or replaced on their own.
     */
    fun setPinViewLongClickListener(longListener: ActionCallback) {
        (binding.tag as PinView).longClickListener = longListener
    }
}
