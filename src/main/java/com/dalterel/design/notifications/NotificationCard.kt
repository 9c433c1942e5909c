/*
 * Inflates a notification card layout and requires its eight child views. It keeps them both in a
 * ButtonCardBinding and in direct fields. Init reads the styled attributes and applies them
 * through setupView, which uses sample content in the layout editor. Public text properties
 * forward to their text views, and the product photo is loaded with Coil. Separate toggles control
 * the not-seen icon, the CTA button and the sale-price display.
 */
package com.dalterel.design.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import styles.Styleables
import app.ui.binding.ButtonCardBinding
import app.device.ViewFinder as ViewLookup

class NotificationCard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Holds the same view instances as the direct fields below, so a change through either reaches
     * the same widgets.
     */
    private val binding: ButtonCardBinding

    private val titleView: MaterialTextView
    private val createdLabelView: MaterialTextView
    private val typeLabelView: MaterialTextView
    private val salePriceView: MaterialTextView
    private val originalPriceView: MaterialTextView

    private val ctaButton: MaterialButton

    private val notSeenIcon: AppCompatImageView

    var itemClickListener: ItemClickListener? = null
    var visitClickListener: VisitClickListener? = null

    /**
     * Setting hands the value's string form to Coil to load into the photo view, then stores it so
     * the getter returns the last value set rather than anything about the image.
     */
    var productPhoto: CharSequence? = null
        set(value) {
            binding.productPhoto.load(value?.toString())
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_notification_card, this)
        // Every child is required, so the first missing one aborts construction with its resource
        // name.
        val createdLabel = requireChild<MaterialTextView>(R.id.createdLabel)
        val ctaButton = requireChild<MaterialButton>(R.id.ctaButton)
        val notSeenIcon = requireChild<AppCompatImageView>(R.id.notSeenIcon)
        val originalPrice = requireChild<MaterialTextView>(R.id.originalPrice)
        val productPhoto = requireChild<AppCompatImageView>(R.id.productPhoto)
        val salePrice = requireChild<MaterialTextView>(R.id.salePrice)
        val title = requireChild<MaterialTextView>(R.id.title)
        val typeLabel = requireChild<MaterialTextView>(R.id.typeLabel)
        binding = ButtonCardBinding(
            this,
            createdLabel,
            ctaButton,
            notSeenIcon,
            originalPrice,
            productPhoto,
            salePrice,
            title,
            typeLabel
        )

        this.titleView = title
        this.createdLabelView = createdLabel
        this.typeLabelView = typeLabel
        this.salePriceView = salePrice
        this.originalPriceView = originalPrice
        this.notSeenIcon = notSeenIcon
        this.ctaButton = ctaButton

        // Indices are positions in Styleables.NOTIFICATION_CARD; named arguments tie each index to
        // its setupView parameter, so the differing order of indices and parameters does no harm.
        val attributes = context.theme.obtainStyledAttributes(attrs, Styleables.NOTIFICATION_CARD, 0, 0)
        setupView(
            title = attributes.getString(6),
            createdLabel = attributes.getString(0),
            originalPrice = attributes.getString(2),
            productPhoto = attributes.getString(1),
            salePrice = attributes.getString(3),
            isSalePriceVisible = attributes.getBoolean(4, false),
            isNotSeen = attributes.getBoolean(5, false)
        )
        attributes.recycle()

        // The listener interfaces carry no callbacks; these keep the views clickable.
        setOnClickListener { }

        ctaButton.setOnClickListener { }
    }

    // Looks up a child view and fails with the missing view's resource name.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> requireChild(id: Int): T =
        ViewLookup.findChildViewById(id, this) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    /**
     * Resolves the string resource through the context, then assigns it via the title property.
     */
    fun setTitle(@StringRes value: Int) {
        title = context.getString(value)
    }

    var createdLabel: CharSequence?
        get() = createdLabelView.text
        set(value) {
            createdLabelView.text = value
        }

    var salePrice: CharSequence?
        get() = salePriceView.text
        set(value) {
            salePriceView.text = value
        }

    var originalPrice: CharSequence?
        get() = originalPriceView.text
        set(value) {
            originalPriceView.text = value
        }

    var typeLabel: CharSequence?
        get() = typeLabelView.text
        set(value) {
            typeLabelView.text = value
        }

    /**
     * Hiding uses GONE, so the icon also gives up its layout space.
     */
    fun setNotSeen(isVisible: Boolean) {
        notSeenIcon.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setCtaButtonVisible(isVisible: Boolean) {
        ctaButton.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Sale price and strikethrough move together: true makes the sale price visible and strikes
     * the original price; false hides the sale price and removes the strike.
     */
    fun setSalePriceVisible(isVisible: Boolean) {
        binding.salePrice.visibility = if (isVisible) VISIBLE else GONE
        binding.originalPrice.paint.isStrikeThruText = isVisible
    }

    /**
     * Holds the last value passed to setCheckOutAvailable; it starts false.
     */
    private var checkOutAvailable: Boolean = false

    /**
     * Only the CTA label changes here: true picks notifications_cta_view and false picks
     * notifications_cta_visit, while the button's visibility stays as it was.
     */
    fun setCheckOutAvailable(checkOutAvailable: Boolean) {
        this.ctaButton.text = if (checkOutAvailable) resources.getText(R.string.notifications_cta_view)
        else resources.getText(R.string.notifications_cta_visit)
        this.checkOutAvailable = checkOutAvailable
    }

    /**
     * Both branches set the same views in the same order apart from the photo. In edit mode, which
     * is true inside the layout editor, nulls become sample text and the photo view is painted
     * grey instead of loading an image.
     */
    private fun setupView(
        title: String?,
        createdLabel: String?,
        originalPrice: String?,
        salePrice: String?,
        productPhoto: String?,
        isSalePriceVisible: Boolean,
        isNotSeen: Boolean
    ) {
        if (isInEditMode) {
            this.title = title ?: "Title"
            this.createdLabel = createdLabel ?: "Created Label"
            this.originalPrice = originalPrice ?: "Original price"
            this.salePrice = salePrice ?: "Sale Price"
            setNotSeen(isNotSeen)
            this.binding.productPhoto.setBackgroundColor(resources.getColor(R.color.grey_4, context.theme))
            setSalePriceVisible(isSalePriceVisible)
        } else {
            this.title = title
            this.createdLabel = createdLabel
            this.originalPrice = originalPrice
            this.salePrice = salePrice
            setNotSeen(isNotSeen)
            this.productPhoto = productPhoto
            setSalePriceVisible(isSalePriceVisible)
        }
    }

    interface ItemClickListener

    interface VisitClickListener
}
