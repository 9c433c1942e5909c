/*
 * A product card that inflates the grid card layout, resolves its child views once into a
 * ProductCardBinding, and exposes them as text, image, sale-price, pin and banner properties.
 * Construction seeds these properties from the ProductsCardGrid styleable, with placeholders in
 * the layout editor. Pin state lives in the private isPinned field, and setPinned mirrors it to
 * pinView progress; pinnedState also routes through setPinned. Taps on the card and on pinView go
 * to listener properties that are read when the event fires, so callers may assign them after
 * construction.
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
import app.ui.binding.ProductCardBinding
import coil.load
import com.dalterel.lystapp.R

class ProductCardView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Internal, so code in the same module can reach the child views directly; it is assigned once
     * in init, before any property setter runs.
     */
    internal val binding: ProductCardBinding

    var title: CharSequence?
        get() = binding.productTitle.text
        set(value) {
            binding.productTitle.text = value
        }

    fun setTitle(@StringRes stringRes: Int) {
        title = context.getString(stringRes)
    }

    var description: CharSequence?
        get() = binding.productTitleDescription.text
        set(value) {
            binding.productTitleDescription.text = value
        }

    /**
     * Writes the same text to both price views, so whichever view setSalesPriceVisible leaves
     * shown displays it; the getter reads only productTextPrice.
     */
    var price: CharSequence?
        get() = binding.productTextPrice.text
        set(value) {
            binding.productTextPrice.text = value
            binding.productTextPriceWithoutSale.text = value
        }

    var salePrice: CharSequence?
        get() = binding.productDiscountedTextPrice.text
        set(value) {
            binding.productDiscountedTextPrice.text = value
        }

    /**
     * Keeps the value passed in rather than reading anything back from the image view; Coil's load
     * receives its string form.
     */
    var image: CharSequence? = null
        set(value) {
            binding.productsItemImage.load(value?.toString())
            field = value
        }

    /**
     * With true, the discounted price and the regular price both show, the regular one struck
     * through; with false, both are hidden and the plain price shows instead, with strike-through
     * cleared.
     */
    fun setSalesPriceVisible(visible: Boolean) {
        binding.productDiscountedTextPrice.isVisible = visible
        binding.productTextPrice.isVisible = visible
        binding.productTextPriceWithoutSale.isVisible = !visible
        binding.productTextPrice.paint.isStrikeThruText = visible
    }

    private var isPinned: Boolean = false

    /**
     * Sets progress straight to 1 when pinned or 0 when unpinned, keeping the field and the view
     * in step.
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
            // Null or empty text makes the banner GONE, so setting "" removes it from layout while
            // "Info" shows it.
            binding.productInfoBanner.isGone = value.isNullOrEmpty()
        }

    init {
        // The attribute array is obtained before inflation and must be recycled once every value
        // is read, which happens after the when below.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ProductsCardGrid, 0, 0)
        LayoutInflater.from(context).inflate(R.layout.view_product_card_grid, this)

        // The barrier is not bound, only required to be present in the layout
        findViewById<Barrier>(R.id.barrier1) ?: throw NullPointerException(
            MISSING_ID_X.format(resources.getResourceName(R.id.barrier1))
        )

        // Each child lookup throws a NullPointerException naming the missing resource, so a layout
        // lacking any of these ids fails at construction rather than on first use.
        binding = ProductCardBinding(
            this,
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

        // Attributes are read by raw index into the styleable array, so these numbers must match
        // that array's order; the booleans default to false when unset.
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
                // Only the field is set here, so pinView progress keeps its inflated value in the
                // editor preview.
                isPinned = true
                infoBanner = "Info"
            }
            false -> {
                title = titleAttribute
                description = descriptionAttribute
                price = priceAttribute
                salePrice = salePriceAttribute
                image = imageAttribute
                setSalesPriceVisible(isSalePriceVisibleAttribute)
                // setPinned updates both the field and pinView progress.
                setPinned(isPinnedAttribute)
                infoBanner = infoBannerAttribute
            }
        }
        ta.recycle()

        setOnClickListener { itemClickListener?.invoke() }
        binding.pinView.setOnClickListener { pinClickListener?.invoke() }
        // Returning true consumes the long press, so no click is delivered after it.
        binding.pinView.setOnLongClickListener {
            pinLongClickListener?.invoke()
            true
        }
    }

    private companion object {
        const val MISSING_ID_X = "Missing required view with ID: %s"
    }
}
