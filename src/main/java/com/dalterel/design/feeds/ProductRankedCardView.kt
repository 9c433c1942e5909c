/*
 * A ranked variant of the product card that inflates the ranked card layout and binds its children
 * into a ProductRankedCardBinding. It adds itemPositionText for the rank label alongside the same
 * title, price, image, pin and banner properties. It seeds those properties from the
 * ProductsCardGrid styleable using the same indices, with placeholders in the layout editor. Pin
 * state is held in isPinned and pushed to pinView progress through setPinned or pinnedState. Card
 * and pin taps go to listener properties that are looked up when the event fires.
 */
package com.dalterel.design.feeds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.ProductRankedCardBinding
import coil.load
import com.dalterel.lystapp.R

class ProductRankedCardView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Exposed internally so same-module code can reach the child views; it is set once in init,
     * before any setter below touches it.
     */
    internal val binding: ProductRankedCardBinding

    var title: CharSequence?
        get() = binding.productTitle.text
        set(value) {
            binding.productTitle.text = value
        }

    /**
     * Not seeded from attributes in init, so the rank label shows whatever the layout defines
     * until a caller sets it.
     */
    var itemPositionText: CharSequence?
        get() = binding.homeItemRankedCardPosition.text
        set(value) {
            binding.homeItemRankedCardPosition.text = value
        }

    fun setTitle(@StringRes stringRes: Int) {
        title = context.getString(stringRes)
    }

    var description: CharSequence?
        get() = binding.productTitleDescription.text
        set(value) {
            binding.productTitleDescription.text = value
        }

    var price: CharSequence?
        get() = binding.productTextPrice.text
        set(value) {
            binding.productTextPrice.text = value
            // Both price views receive the same text, and setSalesPriceVisible picks which one is
            // visible; the getter returns the regular price view's text.
            binding.productTextPriceWithoutSale.text = value
        }

    var salePrice: CharSequence?
        get() = binding.productDiscountedTextPrice.text
        set(value) {
            binding.productDiscountedTextPrice.text = value
        }

    var image: CharSequence? = null
        set(value) {
            // The stored field returns the original value, while Coil receives its string form.
            binding.productsItemImage.load(value?.toString())
            field = value
        }

    /**
     * For example, true shows the discounted price and the struck-through regular price and hides
     * the plain price; false hides those two, shows the plain price and clears the strike-through.
     */
    fun setSalesPriceVisible(visible: Boolean) {
        binding.productDiscountedTextPrice.isVisible = visible
        binding.productTextPrice.isVisible = visible
        binding.productTextPriceWithoutSale.isVisible = !visible
        binding.productTextPrice.paint.isStrikeThruText = visible
    }

    private var isPinned: Boolean = false

    /**
     * Progress is set directly to 1 or 0, matching the stored flag.
     */
    fun setPinned(pinned: Boolean) {
        isPinned = pinned
        binding.pinView.progress = if (pinned) 1f else 0f
    }

    /**
     * The pin state set on its own, after a pin tap, without rebinding the card.
     */
    var pinnedState: Boolean
        get() = isPinned
        set(value) = setPinned(value)

    var pinClickListener: (() -> Unit)? = null
    var itemClickListener: (() -> Unit)? = null
    var pinLongClickListener: (() -> Unit)? = null

    var infoBanner: CharSequence?
        get() = binding.productInfoBanner.text
        set(value) {
            binding.productInfoBanner.text = value
            // The banner is GONE for null or empty text, so it takes no space when there is
            // nothing to show.
            binding.productInfoBanner.isGone = value.isNullOrEmpty()
        }

    init {
        // The attribute array is taken before inflation and recycled only after every value below
        // has been read.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ProductsCardGrid, 0, 0)
        LayoutInflater.from(context).inflate(R.layout.view_product_card_ranked, this)

        // The barrier is not bound, only required to be present in the layout
        findViewById<Barrier>(R.id.barrier1) ?: throw NullPointerException(
            MISSING_ID_X.format(resources.getResourceName(R.id.barrier1))
        )

        // Construction fails with a NullPointerException naming the resource if the ranked layout
        // lacks any of these ids, the position label included.
        binding = ProductRankedCardBinding(
            this,
            findViewById(R.id.homeItemRankedCardPosition) ?: throw NullPointerException(
                MISSING_ID_X.format(resources.getResourceName(R.id.homeItemRankedCardPosition))
            ),
            findViewById(R.id.pinView) ?: throw NullPointerException(
                MISSING_ID_X.format(resources.getResourceName(R.id.pinView))
            ),
            findViewById(R.id.productDiscountedTextPrice) ?: throw NullPointerException(
                MISSING_ID_X.format(resources.getResourceName(R.id.productDiscountedTextPrice))
            ),
            findViewById(R.id.productInfoBanner) ?: throw NullPointerException(
                MISSING_ID_X.format(resources.getResourceName(R.id.productInfoBanner))
            ),
            findViewById(R.id.productTextPrice) ?: throw NullPointerException(
                MISSING_ID_X.format(resources.getResourceName(R.id.productTextPrice))
            ),
            findViewById(R.id.productTextPriceWithoutSale) ?: throw NullPointerException(
                MISSING_ID_X.format(resources.getResourceName(R.id.productTextPriceWithoutSale))
            ),
            findViewById(R.id.productTitle) ?: throw NullPointerException(
                MISSING_ID_X.format(resources.getResourceName(R.id.productTitle))
            ),
            findViewById(R.id.productTitleDescription) ?: throw NullPointerException(
                MISSING_ID_X.format(resources.getResourceName(R.id.productTitleDescription))
            ),
            findViewById(R.id.productsItemImage) ?: throw NullPointerException(
                MISSING_ID_X.format(resources.getResourceName(R.id.productsItemImage))
            )
        )

        val bottomBottomPadding = resources.getDimensionPixelSize(R.dimen.xs)
        setPadding(0, 0, 0, bottomBottomPadding)

        // Values are read by raw index into the styleable array, so these numbers must follow that
        // array's order; unset booleans read as false.
        val titleAttribute = ta.getString(9)
        val descriptionAttribute = ta.getString(0)
        val priceAttribute = ta.getString(6)
        val salePriceAttribute = ta.getString(7)
        val imageAttribute = ta.getString(2)
        val isSalePriceVisibleAttribute = ta.getBoolean(8, false)
        val isPinnedAttribute = ta.getBoolean(5, false)
        val infoBannerAttribute = ta.getString(3)

        when (isInEditMode) {
            true -> {
                title = titleAttribute ?: "Title"
                description = descriptionAttribute ?: "Description"
                price = priceAttribute ?: "Price"
                salePrice = salePriceAttribute ?: "Sale Price"
                binding.productsItemImage.setBackgroundColor(
                    resources.getColor(
                        R.color.grey_4,
                        context.theme
                    )
                )
                setSalesPriceVisible(isSalePriceVisibleAttribute)
                // The editor preview takes the pin flag from the attribute but sets only the
                // field, leaving pinView progress unchanged.
                isPinned = isPinnedAttribute
                infoBanner = "Info"
            }
            false -> {
                title = titleAttribute
                description = descriptionAttribute
                price = priceAttribute
                salePrice = salePriceAttribute
                image = imageAttribute
                setSalesPriceVisible(isSalePriceVisibleAttribute)
                setPinned(isPinnedAttribute)
                infoBanner = infoBannerAttribute
            }
        }
        ta.recycle()

        // Listeners are read when the event fires, so a null listener turns the tap into a no-op.
        setOnClickListener { itemClickListener?.invoke() }
        binding.pinView.setOnClickListener { pinClickListener?.invoke() }
        // Returning true marks the long press as handled, which stops a click from following it.
        binding.pinView.setOnLongClickListener {
            pinLongClickListener?.invoke()
            true
        }
    }

    private companion object {
        /**
         * Format pattern whose %s receives the missing view's resource name.
         */
        const val MISSING_ID_X = "Missing required view with ID: %s"
    }
}
