/*
 * Wraps a single inner NotificationCard, found under R.id.content after inflation, in a
 * grouped-notification layout. Each public property and setSalesPriceVisible forwards to that one
 * inner card. Init reads the styled attributes and uses sample values in the layout editor. It
 * then hides the card's not-seen icon and CTA button. Finally it routes a tap on the card to the
 * item listener and then the expand listener.
 */
package com.dalterel.design.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalterel.lystapp.R
import styles.Styleables
import app.ui.binding.NotificationBinding
import app.device.ViewFinder as ViewLookup

class GroupedNotificationCard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Built from the inner card in init; only originalPrice goes through it, while every other
     * property uses the card fields below.
     */
    private val binding: NotificationBinding

    /**
     * All six card fields are assigned the same inner NotificationCard, so every property reads
     * and writes that one view.
     */
    private val titleCard: NotificationCard
    private val createdLabelCard: NotificationCard
    private val typeLabelCard: NotificationCard
    private val salePriceCard: NotificationCard
    private val productPhotoCard: NotificationCard
    private val clickableCard: NotificationCard

    var itemClickListener: ItemClickListener? = null
    var expandClickListener: ExpandClickListener? = null

    var title: CharSequence?
        get() = titleCard.title
        set(value) {
            titleCard.title = value
        }

    var createdLabel: CharSequence?
        get() = createdLabelCard.createdLabel
        set(value) {
            createdLabelCard.createdLabel = value
        }

    // Reads back the original price shown on the card.
    var originalPrice: CharSequence?
        get() = binding.card.originalPrice
        set(value) {
            binding.card.originalPrice = value
        }

    var salePrice: CharSequence?
        get() = salePriceCard.salePrice
        set(value) {
            salePriceCard.salePrice = value
        }

    var productPhoto: CharSequence?
        get() = productPhotoCard.productPhoto
        set(value) {
            productPhotoCard.productPhoto = value
        }

    /**
     * True shows the sale price and strikes through the original price on the inner card; false
     * hides the sale price and removes the strike.
     */
    fun setSalesPriceVisible(isVisible: Boolean) {
        clickableCard.setSalePriceVisible(isVisible)
    }

    var type: CharSequence?
        get() = typeLabelCard.typeLabel
        set(value) {
            typeLabelCard.typeLabel = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_grouped_notification_card, this)
        // The view under R.id.content must exist and be a NotificationCard: if it is absent, the
        // Elvis branch throws with its resource name; if it has another type, the cast throws
        // ClassCastException.
        val card = ViewLookup.findChildViewById(R.id.content, this) as NotificationCard?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.content)
            )
        binding = NotificationBinding(card)
        this.titleCard = card
        this.createdLabelCard = card
        this.typeLabelCard = card
        this.salePriceCard = card
        this.productPhotoCard = card
        this.clickableCard = card

        // The numeric indices are positions in Styleables.GROUPED_NOTIFICATION_CARD, so reordering
        // that array changes which attribute each local receives.
        val attributes = context.theme.obtainStyledAttributes(attrs, Styleables.GROUPED_NOTIFICATION_CARD, 0, 0)
        val title = attributes.getString(6)
        val createdLabel = attributes.getString(0)
        val originalPrice = attributes.getString(3)
        val salePrice = attributes.getString(4)
        val productPhoto = attributes.getString(1)
        // With the attribute absent the default false keeps the sale price hidden.
        val salesPriceVisible = attributes.getBoolean(5, false)
        val typeValue = attributes.getString(2)

        // In the layout editor, missing text falls back to sample values, no photo is loaded, and
        // the type shows a fixed label whatever the attribute holds.
        if (isInEditMode) {
            this.title = title ?: "Title"
            this.createdLabel = createdLabel ?: "Today"
            this.originalPrice = originalPrice ?: "Price"
            this.salePrice = salePrice ?: "Sale Price"
            setSalesPriceVisible(salesPriceVisible)
            this.type = "BACK IN STOCK"

        } else {
            this.title = title
            this.createdLabel = createdLabel
            // The original price is set before the sale price.
            this.originalPrice = originalPrice
            this.salePrice = salePrice
            this.productPhoto = productPhoto
            setSalesPriceVisible(salesPriceVisible)
            this.type = typeValue
        }

        // Runs in both branches, so the grouped card hides the inner not-seen icon and CTA button,
        // and nothing in this class shows them again.
        clickableCard.setNotSeen(false)
        clickableCard.setCtaButtonVisible(false)
        // Recycled only after every value has been read; the TypedArray must not be used
        // afterwards.
        attributes.recycle()

        // A tap calls the item listener, then the expand listener; each does nothing while null.
        clickableCard.setOnClickListener {
            itemClickListener?.onItemClick()
            expandClickListener?.onExpand()
        }
    }

    interface ItemClickListener {
        fun onItemClick()
    }

    interface ExpandClickListener {
        fun onExpand()
    }
}
