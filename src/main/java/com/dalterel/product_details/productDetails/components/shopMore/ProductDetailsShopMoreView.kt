/*
 * Inflates the shop-more layout into this ConstraintLayout and binds its divider, section text and
 * chevron image into a ThreeViewBinding. The lookups run in a fixed order inside init, so the
 * binding is complete once construction returns. A missing child instead stops construction with
 * an exception that names that view's resource.
 */
package com.dalterel.product_details.productDetails.components.shopMore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.ThreeViewBinding
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import app.device.ViewFinder

class ProductDetailsShopMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    @JvmField
    val binding: ThreeViewBinding

    init {
        // Passing this as the root attaches the layout's children directly to this view, so the
        // lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.product_details_shop_more, this)
        // Binds the inflated children; the id of the first missing view is reported.
        binding = run {
            // Each found view moves id on to the next lookup, so a failure leaves id naming the
            // first view not found.
            var id = R.id.productDetailsShopMoreDivider
            val divider: View? = ViewFinder.findChildViewById(R.id.productDetailsShopMoreDivider, this)
            if (divider != null) {
                id = R.id.productDetailsShopMoreSection
                val section = ViewFinder.findChildViewById(R.id.productDetailsShopMoreSection, this) as MaterialTextView?
                if (section != null) {
                    id = R.id.shopMoreChevronImageView
                    val chevron = ViewFinder.findChildViewById(R.id.shopMoreChevronImageView, this) as AppCompatImageView?
                    if (chevron != null) {
                        return@run ThreeViewBinding(this, divider, section, chevron)
                    }
                }
            }
            // If the divider exists but the section text does not, id was moved on before the
            // section lookup, so the message names productDetailsShopMoreSection.
            val resourceName = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
