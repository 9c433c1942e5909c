/*
 * Shows a discovery details list of five item kinds in a RecyclerView: a header, product cards,
 * image cards, ranked cards and an empty item shown with the related-products header layout.
 * getItemViewType maps each DiscoveryItem kind to a view type number. onCreateViewHolder inflates
 * the matching layout, looks up its child views and wraps them in a binding and an ItemViewHolder
 * subtype. onBindViewHolder then fills that holder from the item at the position, doing either a
 * full rebind or a pin-only update depending on the payload from DiscoveryDetailsDiffCallback.
 * Click listeners and the fragment are set from outside and read at bind time, and binding the
 * last position asks the fragment's view model for another page, guarded by isLoadingMore.
 */
package app.viewholder

import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.ui.binding.ContentBinding
import app.ui.binding.PairBinding
import coil.load
import com.google.android.material.textview.MaterialTextView
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.home_tab.common.pinToWishlist.view.PinView
import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment
import com.dalterel.lystapp.R
import app.ui.bindings.ItemCardBinding
import app.ui.bindings.PinnedItemBinding
import headerbinding.BrandItemBinding
import app.heroimage.DiscoveryBinding
import app.heroimage.DiscoveryItem

/**
 * Lists submitted here are diffed by DiscoveryDetailsDiffCallback, so a change can reach
 * onBindViewHolder as a pin-only payload instead of a full rebind.
 */
internal class DiscoveryDetailsAdapter :
    ListAdapter<DiscoveryItem, ItemViewHolder>(DiscoveryDetailsDiffCallback()) {
    /**
     * Called with the tapped item. Each bind copies it into a local, so a row's click lambdas keep
     * the listener that was set when that row was bound, and a null listener makes taps do
     * nothing.
     */
    var itemClickListener: ((DiscoveryItem) -> Unit)? = null
    /**
     * Called when the pin of a ranked or product card is tapped. It is captured at bind time in
     * the same way as itemClickListener.
     */
    var pinClickListener: ((DiscoveryItem) -> Unit)? = null
    /**
     * Called on a long press of a pin. For ranked cards, the press counts as handled only while
     * this is set.
     */
    var pinLongClickListener: ((DiscoveryItem) -> Unit)? = null
    /**
     * Only its viewModel is used, to request the next page. While this is null, reaching the end
     * of the list requests nothing.
     */
    var fragment: DiscoveryDetailsFragment? = null
    /**
     * Set to true when the last position is bound, so the next-page request fires once. Nothing in
     * this adapter sets it back to false, so another load can start only after it is cleared from
     * outside.
     */
    var isLoadingMore = false

    /**
     * These numbers must match the cases in onCreateViewHolder: 0 header, 1 product card, 2 image
     * card, 3 ranked card, 4 empty item. Because this when is used as an expression, it needs a
     * branch for every DiscoveryItem kind.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DiscoveryItem.HeaderItem -> 0
        is DiscoveryItem.ProductCard -> 1
        is DiscoveryItem.ImageCard -> 2
        is DiscoveryItem.RankedCard -> 3
        // EmptyItem is matched as a single value, not with is.
        DiscoveryItem.EmptyItem -> 4
    }

    /**
     * Full binds go through the payload overload with DefaultBinding, so both paths share one
     * body.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        onBindViewHolder(holder, position, listOf(DiscoveryBinding.DefaultBinding))
    }

    /**
     * Uses the first DiscoveryBinding in payloads. An empty list, or one holding no
     * DiscoveryBinding, falls back to DefaultBinding. Each branch casts getItem(position) to the
     * item kind that its holder was created for, so a holder and item that don't match throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: List<Any>) {
        // Binding the last item requests the next page, only once
        if (!isLoadingMore && position == itemCount - 1) {
            // Set before the request, so a rebind of the last row while the request is still out
            // cannot request again.
            isLoadingMore = true
            // For example, with 20 items, binding position 19 triggers this and binding position
            // 18 does not.
            fragment?.viewModel?.loadNextPage()
        }
        // A pin payload updates only the pin state; anything else rebinds fully
        val binding = payloads
            .filterIsInstance(DiscoveryBinding::class.java)
            .firstOrNull() ?: DiscoveryBinding.DefaultBinding

        // The holder type picks the branch. onCreateViewHolder pairs ListItemHolder with
        // HeaderItem, HeaderHolder with RankedCard, SectionHolder with ImageCard, PromoHolder with
        // ProductCard and FooterHolder with EmptyItem.
        when (holder) {
            is ItemViewHolder.ListItemHolder -> {
                val item = (getItem(position) as DiscoveryItem.HeaderItem)
                when (binding) {
                    is DiscoveryBinding.DefaultBinding -> {
                        with(holder.binding) {
                            brandText.text = item.title
                            // A null or blank subtitle hides the view. The text is still assigned,
                            // so a null clears whatever a recycled row showed.
                            subtitleText.isVisible = item.subtitle?.isNotBlank() == true
                            subtitleText.text = item.subtitle
                            val resources = rootLayout.context.resources

                            // productCount is both the plural selector and the format argument: 1
                            // picks the singular form and 12 the plural form, and each shows its
                            // number.
                            priceText.text = resources.getQuantityString(
                                R.plurals.discovery_details_products_count,
                                item.productCount,
                                item.productCount,
                            )

                            if (item.image != null) {
                                // The ratio string is "W," followed by height divided by width,
                                // with height converted to Float so the division is not integer
                                // division. For example, an image 800 wide and 600 high gives
                                // "W,0.75".
                                iconImage.isVisible = true
                                "W,${item.image.height.toFloat() / item.image.width}".also { ratio ->
                                    ConstraintSet().apply {
                                        // clone copies the current constraints of rootLayout, so
                                        // applying the set back changes only iconImage's ratio.
                                        // This runs on every bind because a recycled row may still
                                        // hold another image's ratio.
                                        clone(rootLayout)
                                        setDimensionRatio(iconImage.id, ratio)
                                        applyTo(rootLayout)
                                    }
                                }
                                iconImage.load(item.image.url)
                                // The credit line is visible only when the image has a credit, but
                                // the formatted text is set either way.
                                titleText.isVisible = item.image.credit != null
                                titleText.text = resources.getString(
                                    R.string.discovery_details_source,
                                    item.image.credit,
                                )

                            }
                            else {
                                // Both views are hidden explicitly, so a recycled row that last
                                // showed an image does not keep it.
                                iconImage.isVisible = false
                                titleText.isVisible = false
                            }
                        }
                    }
                    is DiscoveryBinding.PinBind -> {}
                }
            }

            is ItemViewHolder.HeaderHolder -> {
                // The listeners below are copied into locals, so the click lambdas keep the ones
                // set at this bind.
                val item = getItem(position) as DiscoveryItem.RankedCard
                val itemListener = itemClickListener
                val pinListener = pinClickListener
                val pinLongClickListener = pinLongClickListener
                when (binding) {
                    is DiscoveryBinding.DefaultBinding -> {
                        holder.binding.apply {
                            pinView.apply {
                                // Any running pin animation is stopped first, so the pin jumps
                                // straight to its end state: 1 when liked, 0 when not.
                                cancelAnimation()
                                progress = if (item.liked) 1f else 0f
                            }
                            // The rank is shown as its number, e.g. position 3 as "3".
                            priceText.text = item.position.toString()
                            subtitleText.text = item.designer
                            badgeText.text = item.name
                            imageView.load(item.image)

                            // No nudgeType means no banner.
                            if (item.nudgeType != null) {
                                // The nudge type supplies a string resource id, which is shown in
                                // the banner.
                                @StringRes val textResId = item.nudgeType.stringId
                                titleText.apply {
                                    isVisible = true
                                    setText(textResId)
                                }
                            }
                            else {
                                titleText.isVisible = false
                            }

                            // Without a sale price, the price is shown bold and without
                            // strike-through, and the discount view is hidden and cleared. Each of
                            // these is set explicitly because a recycled row may have been a sale
                            // row.
                            if (item.salePrice == null) {
                                originalPriceText.apply {
                                    // Using and with the inverted flag clears only the
                                    // strike-through bit and keeps the other paint flags.
                                    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                                    setTextAppearance(R.style.TextAppearance_Lyst_DS_Subhead)
                                    // Bold is applied after setTextAppearance, so the appearance
                                    // call does not override it.
                                    setTypeface(typeface, Typeface.BOLD)
                                }
                                originalPriceText.text = item.price
                                discountText.isVisible = false
                                discountText.text = null
                            }
                            else {
                                originalPriceText.apply {
                                    // With a sale price, the original price is struck through and
                                    // the sale price appears in discountText.
                                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                    setTextAppearance(R.style.TextAppearance_Lyst_DS_Subhead)
                                }
                                originalPriceText.text = item.price
                                discountText.isVisible = true
                                discountText.text = item.salePrice
                            }
                        }
                    }

                    is DiscoveryBinding.PinBind -> {
                        // A pin payload only moves the pin to the new state. The rest of the row
                        // keeps what the last full bind set.
                        holder.binding.pinView.apply {
                            cancelAnimation()
                            progress = if (binding.isPinned) 1f else 0f
                        }
                    }
                }
                // Listeners are attached on every bind, pin-only binds included, so they always
                // refer to the item now at this position.
                holder.binding.pinView.setOnClickListener {
                    pinListener?.invoke(item)
                }
                holder.binding.pinView.setOnLongClickListener {
                    // invoke returns Unit, and a missing listener yields null. So the long press
                    // is consumed, returning true, only when a long-click listener is set.
                    pinLongClickListener?.invoke(item) != null
                }
                holder.binding.rootLayout.setOnClickListener {
                    itemListener?.invoke(item)
                }
            }

            is ItemViewHolder.SectionHolder -> {
                // Image cards ignore the payload and always reset their image and click handler.
                val item = getItem(position) as DiscoveryItem.ImageCard
                val itemListener = itemClickListener
                holder.binding.apply {
                    root.setOnClickListener {
                        itemListener?.invoke(item)
                    }
                    (content as AppCompatImageView).apply {
                        // This relies on onCreateViewHolder having stored an AppCompatImageView as
                        // content.
                        load(item.image)
                    }
                }
            }

            is ItemViewHolder.PromoHolder -> {
                val item = getItem(position) as DiscoveryItem.ProductCard
                val itemListener = itemClickListener
                val pinListener = pinClickListener
                val pinLongListener = pinLongClickListener
                when (binding) {
                    is DiscoveryBinding.DefaultBinding -> {
                        (holder.binding.secondary as ProductCardView).apply {
                            // This relies on onCreateViewHolder having stored a ProductCardView as
                            // secondary for view type 1. Every field of the card is reset here, so
                            // nothing carries over from a recycled row.
                            title = item.designer
                            description = item.name
                            image = (item.image)
                            price = item.price
                            salePrice = (item.salePrice)
                            // The sale price is shown only when it is neither null nor blank.
                            setSalesPriceVisible(!(item.salePrice.isNullOrBlank()))
                            // No nudgeType gives a null banner, and any other value is resolved
                            // to a string.
                            infoBanner = item.nudgeType?.let { context.getString(it.stringId) }
                            // Sets the card's pin to match liked on a full bind. A pin-only bind
                            // sets pinnedState instead.
                            setPinned(item.liked)
                        }
                    }

                    is DiscoveryBinding.PinBind -> {
                        (holder.binding.secondary as ProductCardView).pinnedState = binding.isPinned
                    }
                }
                (holder.binding.secondary as ProductCardView).apply {
                    // These are set after both payload branches, so pin-only updates refresh them
                    // too. Each callback object is built from the listener captured at bind time
                    // and this item.
                    itemClickListener = ClearCallbackAction(itemListener, item)
                    pinClickListener = ActionDispatcher(pinListener, item)
                    pinLongClickListener = EventDispatcher(pinLongListener, item)
                }

            }

            is ItemViewHolder.FooterHolder -> {
            }
        }

    }

    /**
     * Inflates each layout with attachToRoot false, then looks up each required child by id. A
     * missing child throws NullPointerException naming the id's resource. The viewType numbers
     * must match getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val view = layoutInflater.inflate(
                    R.layout.discovery_details_item_product_card,
                    parent,
                    false
                )
                // View type 1 is the product card. Its card view must exist in the layout.
                val productCard = ViewBindings.findChildViewById<ProductCardView>(
                    view,
                    R.id.discovery_details_item_product_card
                ) ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.discovery_details_item_product_card)
                )
                // The layout's root must be a ConstraintLayout, or this cast throws.
                val viewBinding = PairBinding(view as ConstraintLayout, productCard)
                return ItemViewHolder.PromoHolder(viewBinding)
            }

            // View type 2 is the image card.
            2 -> {
                val view = layoutInflater.inflate(
                    R.layout.discovery_details_item_image_card,
                    parent,
                    false
                )
                val image = ViewBindings.findChildViewById<AppCompatImageView>(
                    view,
                    R.id.discoveryDetailsItemImage
                ) ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.discoveryDetailsItemImage)
                )
                val viewBinding = ContentBinding(view as ConstraintLayout, image)
                return ItemViewHolder.SectionHolder(viewBinding)
            }

            3 -> {
                // View type 3 is the ranked card.
                val view = layoutInflater.inflate(
                    R.layout.discovery_details_item_ranked_card,
                    parent,
                    false
                )
                // Tracks the view that was not found, for the error message
                var missingId = R.id.discoveryDetailsRankedCardBanner
                // Before each lookup, its id is stored in missingId, and a missing view returns
                // from the bind label. Control then falls through to the throw below, which names
                // the last id tried. When every lookup succeeds, the holder is returned from
                // onCreateViewHolder directly.
                run bind@{
                    val banner = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        ?: return@bind
                    missingId = R.id.discoveryDetailsRankedCardDesigner
                    val designer = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        ?: return@bind
                    missingId = R.id.discoveryDetailsRankedCardImage
                    val image = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                        ?: return@bind
                    missingId = R.id.discoveryDetailsRankedCardPosition
                    val positionText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        ?: return@bind
                    missingId = R.id.discoveryDetailsRankedCardPrice
                    val price = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        ?: return@bind
                    missingId = R.id.discoveryDetailsRankedCardSalePrice
                    val salePrice = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        ?: return@bind
                    missingId = R.id.discoveryDetailsRankedCardTitle
                    val title = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        ?: return@bind
                    missingId = R.id.discoveryDetailsRankedCardWishlist
                    val wishlist = ViewBindings.findChildViewById<PinView>(view, missingId)
                        ?: return@bind
                    // The three guidelines are checked for presence only; the binding does not
                    // keep them.
                    missingId = R.id.guideline1
                    ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@bind
                    missingId = R.id.guideline2
                    ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@bind
                    missingId = R.id.guideline3
                    ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@bind
                    // The argument order must match the PinnedItemBinding constructor. Most
                    // arguments share the type MaterialTextView, so swapping two of them would
                    // still compile.
                    val viewBinding = PinnedItemBinding(
                        view as ConstraintLayout,
                        banner,
                        designer,
                        image,
                        positionText,
                        price,
                        salePrice,
                        title,
                        wishlist
                    )
                    return ItemViewHolder.HeaderHolder(viewBinding)
                }
                // Reached only when some lookup returned early from bind.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }    0 -> {
                // View type 0 is the header.
                val view = layoutInflater.inflate(
                    R.layout.discovery_details_item_header,
                    parent,
                    false
                )
                var missingId = R.id.discoveryDetailsCreator
                run bind@{
                    // The creator view must exist, but it is not passed to the binding.
                    ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@bind
                    missingId = R.id.discoveryDetailsCredit
                    val credit = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        ?: return@bind
                    missingId = R.id.discoveryDetailsDescription
                    val description = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        ?: return@bind
                    missingId = R.id.discoveryDetailsImage
                    val image = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                        ?: return@bind
                    missingId = R.id.discoveryDetailsProductsCount
                    val productsCount = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        ?: return@bind
                    missingId = R.id.discoveryDetailsTitle
                    val title = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        ?: return@bind
                    // ItemCardBinding takes the image before the root layout, unlike the other
                    // bindings built here.
                    val viewBinding = ItemCardBinding(
                        image,
                        view as ConstraintLayout,
                        credit,
                        description,
                        productsCount,
                        title
                    )
                    return ItemViewHolder.ListItemHolder(viewBinding)
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            } 4 -> {
                // View type 4, the empty item, uses the related-products header layout.
                val view = layoutInflater.inflate(
                    R.layout.discovery_details_related_products_header,
                    parent,
                    false
                )
                var missingId = R.id.uglFeedDetailsRelatedProductsHeaderSubtitle
                run bind@{
                    val subtitle = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        ?: return@bind
                    missingId = R.id.uglFeedDetailsRelatedProductsHeaderTitle
                    val title = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                        ?: return@bind
                    val viewBinding = BrandItemBinding(view as ConstraintLayout, subtitle, title, 1)
                    // FooterHolder is never filled in onBindViewHolder, so this header shows
                    // whatever the layout itself contains.
                    return ItemViewHolder.FooterHolder(viewBinding)
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }
}
