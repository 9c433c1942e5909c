/*
 * Inflates the product size layout into this LinearLayout, binds eight child views into an
 * ItemBinding and routes taps on the size row to a listener. The lookups run in a fixed order
 * inside init, and each success moves the tracked id forward. A missing view therefore stops
 * construction with an exception naming the first absent resource, and no click handler is
 * attached. The click handler reads onSizeSelectionListener at tap time, so the listener can be
 * set or replaced after construction.
 */
package com.dalterel.product_details.productDetails.components.size

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.BooleanCallback
import app.callback.SizeSelectionListener
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import app.ui.binding2.ItemBinding
import app.device.ViewFinder

class SizeSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * This is read on every tap of the size row, not when the handler is attached, and while it is
     * null taps do nothing.
     */
    var onSizeSelectionListener: SizeSelectionListener? = null

    var onSizeSectionNotificationListener: BooleanCallback? = null

    /**
     * This is assigned exactly once, inside init, so no caller that holds a constructed view sees
     * it unset.
     */
    @JvmField
    val binding: ItemBinding

    init {
        // Passing this as the root attaches the layout's children directly to this view, so each
        // lookup below searches this.
        LayoutInflater.from(context).inflate(R.layout.product_details_product_size, this)
        // Binds the inflated children; the id of the first missing view is reported.
        binding = run {
            // id always holds the resource being looked up, so when any check below fails, id
            // still names the view that was missing.
            var id = R.id.productDetailsChevronImageView
            val chevron = ViewFinder.findChildViewById(R.id.productDetailsChevronImageView, this) as AppCompatImageView?
            if (chevron != null) {
                id = R.id.productDetailsTextOutOfStockLabel
                val outOfStockLabel =
                    ViewFinder.findChildViewById(R.id.productDetailsTextOutOfStockLabel, this) as MaterialTextView?
                if (outOfStockLabel != null) {
                    id = R.id.productDetailsTextSelectSize
                    val selectSize =
                        ViewFinder.findChildViewById(R.id.productDetailsTextSelectSize, this) as MaterialTextView?
                    if (selectSize != null) {
                        id = R.id.productSizeNotificationsChevron
                        val notificationsChevron =
                            ViewFinder.findChildViewById(R.id.productSizeNotificationsChevron, this) as AppCompatImageView?
                        if (notificationsChevron != null) {
                            // The notification container, message and chevron are looked up in the
                            // same chain, so lacking any one of them fails the whole binding.
                            id = R.id.productSizeNotificationsContainer
                            val notificationsContainer =
                                ViewFinder.findChildViewById(R.id.productSizeNotificationsContainer, this) as LinearLayoutCompat?
                            if (notificationsContainer != null) {
                                id = R.id.productSizeNotificationsMessage
                                val notificationsMessage =
                                    ViewFinder.findChildViewById(R.id.productSizeNotificationsMessage, this) as MaterialTextView?
                                if (notificationsMessage != null) {
                                    id = R.id.productSizeSelectionContainer
                                    val selectionContainer =
                                        ViewFinder.findChildViewById(R.id.productSizeSelectionContainer, this) as ConstraintLayout?
                                    if (selectionContainer != null) {
                                        id = R.id.productSizeSelectionDescription
                                        val selectionDescription =
                                            ViewFinder.findChildViewById(R.id.productSizeSelectionDescription, this) as MaterialTextView?
                                        if (selectionDescription != null) {
                                            // The enclosing null checks smart-cast every argument
                                            // to non-null, and they are passed in lookup order,
                                            // from the chevron through to the selection
                                            // description.
                                            val created = ItemBinding(
                                                this,
                                                chevron,
                                                outOfStockLabel,
                                                selectSize,
                                                notificationsChevron,
                                                notificationsContainer,
                                                notificationsMessage,
                                                selectionContainer,
                                                selectionDescription
                                            )
                                            // The click listener is set only on a successful bind.
                                            // A missing view throws before any listener is
                                            // attached.
                                            // A tap on the size row goes to the section's size selection listener.
                                            selectionContainer.setOnClickListener { onSizeSelectionListener?.onSizeClicked() }
                                            // return@run leaves only the run lambda and hands the
                                            // binding to the assignment. Falling out of any if
                                            // reaches the throw below.
                                            return@run created
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: if the notifications container is found but the message is not, id was set
            // to productSizeNotificationsMessage before that lookup, and getResourceName returns
            // its package:type/name form.
            val resourceName = resources.getResourceName(id)
            // Because this throws from the constructor, the view is never created with only some
            // of its children bound.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
