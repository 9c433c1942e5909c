/*
 * Shows a collapsible product description. Tapping the inflated layout flips expanded. That shows
 * or hides the description text, animates the chevron, and then notifies onExpandListener. Init
 * checks that five views exist but binds only three of them. expanded starts false without running
 * its setter, so the text's starting visibility comes from the layout until the first assignment.
 */
package com.dalterel.product_details.productDetails.components.productDescription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import description.ExpandListener
import app.feed.scroll.UserGeneratedListMapper
import productdetailsbinding.ProductDescriptionBinding
import app.device.ViewFinder as ViewBindingHelper

class ProductDescriptionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: ProductDescriptionBinding

    var onExpandListener: ExpandListener? = null

    /**
     * The setter stores the value before applying it. applyExpanded reads binding, which is safe
     * because the false initializer bypasses the setter and binding is set in init.
     */
    var expanded: Boolean = false
        set(value) {
            field = value
            applyExpanded(value)
        }

    init {
        // Inflated with attachToRoot false and then added by addView, so view is the layout's own
        // root rather than this LinearLayout. The lookups below search that root.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.product_details_product_description, this, false)
        addView(view)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        val chevronImageView =
            ViewBindingHelper.findChildViewById(R.id.productDetailsChevronImageView, view) as AppCompatImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.productDetailsChevronImageView)
                )
        val descriptionTextView =
            ViewBindingHelper.findChildViewById(R.id.productDetailsDescriptionTextView, view) as MaterialTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.productDetailsDescriptionTextView)
                )
        // The label and both dividers are looked up only to check that they exist. The results are
        // discarded, but a missing view still stops construction.
        ViewBindingHelper.findChildViewById(R.id.productDetailsLabelTextView, view) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.productDetailsLabelTextView)
            )
        ViewBindingHelper.findChildViewById(R.id.productDetailsProductDescriptionDivider, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.productDetailsProductDescriptionDivider)
            )
        ViewBindingHelper.findChildViewById(R.id.productDetailsProductDescriptionTopDivider, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.productDetailsProductDescriptionTopDivider)
            )
        binding = ProductDescriptionBinding(layout, chevronImageView, descriptionTextView)
        // Example: a tap while collapsed sets expanded to true and shows the text. The listener is
        // called after the change, so it sees the new state if it reads expanded.
        layout.setOnClickListener {
            expanded = expanded.not()
            onExpandListener?.onDescriptionClicked()
        }
    }

    private fun applyExpanded(expanded: Boolean) {
        // GONE removes the text from layout, so the section shrinks when collapsed instead of
        // keeping blank space.
        val visibility = if (expanded) View.VISIBLE else View.GONE
        binding.productDetailsDescriptionTextView.visibility = visibility

        // Receives the new state, so the chevron animates toward the direction that matches the
        // text's visibility.
        UserGeneratedListMapper.animateChevron(binding.productDetailsChevronImageView, expanded)
    }
}
