/*
 * Turns a list of UglFeedUi items into RecyclerView rows of four kinds: a titled header, a
 * related-products header, product cards and a closable information banner. getItemViewType maps
 * each item to a layout resource id. onCreateViewHolder takes that same id as the view type,
 * inflates the layout and checks its required children. onBindViewHolder then fills the matching
 * FeedViewHolder. Card actions and the banner close callback are built at bind time from the
 * adapter's nullable fields, so a field must be set before a row binds to reach that row.
 */
package ugl.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.wishlist.WishlistItemNudgeType
import bindings.InformationBannerBinding
import bindings.ProductCardItemBinding
import com.google.android.material.textview.MaterialTextView
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.lystapp.R
import headers.TitledHeaderBinding
import ui.binding.LayoutRowBinding

class FeedAdapter :
    ListAdapter<UglFeedUi, FeedViewHolder>(FeedItemDiffCallback()) {

    /**
     * Handed to ProductClickAction for card taps. A null value makes taps do nothing, and a
     * Fragment that is not a UserGeneratedListFeedFragment throws ClassCastException on tap.
     */
    var fragment: Fragment? = null
    /**
     * Handed to PinClickAction for pin taps, with the same null and cast rules as fragment.
     */
    var fragmentHolder: Fragment? = null
    /**
     * Invoked when a banner's close icon is tapped. If it is null, the tap does nothing.
     */
    var bannerCloseHandler: (() -> Unit)? = null
    /**
     * Holds a Fragment that PinLongClickAction uses for long presses on the pin, with the same
     * null and cast rules as fragment.
     */
    var pinLongClickHandler: Fragment? = null

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate straight from it.
     * The when is exhaustive over the sealed UglFeedUi, so a new subtype needs a branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UglFeedUi.UglHeaderUi -> R.layout.ugl_feed_details_header
            UglFeedUi.RelatedProductsHeaderUi -> R.layout.ugl_feed_details_related_products_header
            is UglFeedUi.UglProductCardUI -> R.layout.ugl_feed_details_item_product_card
            is UglFeedUi.InformationBannerUi -> R.layout.ugl_feed_details_information_banner
        }
    }

    /**
     * The casts below assume the holder kind matches the item at the same position, which the
     * shared layout-id view type ensures. A mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val product = getItem(position)

        when (holder) {
            is FeedViewHolder.HeaderViewHolder -> {
                product as UglFeedUi.UglHeaderUi

                holder.binding.text.text = product.title
            }
            is FeedViewHolder.RelatedProductsHeaderViewHolder -> {}

            is FeedViewHolder.ProductCardViewHolder -> {
                product as UglFeedUi.UglProductCardUI

                // These are copied into locals so each action keeps the values current at this
                // bind. Reassigning the adapter fields later does not reach cards already bound.
                val fragment = fragment
                val fragmentHolder = fragmentHolder
                val pinLongClickHandler = pinLongClickHandler

                holder.binding.card.apply {
                    title = product.designerName
                    description = product.title
                    image = product.image
                    price = product.price
                    salePrice = product.salePrice
                    setSalesPriceVisible(!product.salePrice.isNullOrBlank())
                    // Example: nudgeType 0 leaves infoBanner null, and nudgeType 2 reads
                    // entries[1].titleRes. A value below 0 or above entries.size throws
                    // IndexOutOfBoundsException.
                    infoBanner =
                        product.nudgeType.takeIf { it != 0 }?.let {
                            context.getString(
                                WishlistItemNudgeType.entries[it - 1].titleRes,
                            )
                        }
                    setPinned(product.isPinned)
                }

                // Listeners are replaced on every bind, so a recycled card never keeps the
                // previous product's actions.
                holder.binding.card.apply {
                    itemClickListener = ProductClickAction(fragment, product)
                    pinClickListener = PinClickAction(fragmentHolder, product)
                    pinLongClickListener = PinLongClickAction(pinLongClickHandler, product)
                }
            }
            is FeedViewHolder.InformationBannerViewHolder -> {
                // The listener captures this local, so a handler set after binding is not seen
                // until the row rebinds.
                val bannerCloseHandler = bannerCloseHandler
                holder.binding.closeIcon.setOnClickListener {
                    bannerCloseHandler?.invoke()
                }
            }
        }
    }

    /**
     * Each branch inflates without attaching to parent, because RecyclerView attaches rows itself.
     * It then looks up the required children with ViewBindings.findChildViewById and throws
     * NullPointerException if any is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // missingId follows the first required child that is looked up, so the error names the one not found
        return when (viewType) {
            R.layout.ugl_feed_details_header -> {
                val view = inflater.inflate(R.layout.ugl_feed_details_header, parent, false)
                var missingId = R.id.uglFeedDetailsHeaderCreator
                // The creator view is only checked for presence. Only the products-count view is
                // passed to LayoutRowBinding.
                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.uglFeedDetailsHeaderCreator) != null) {
                    missingId = R.id.uglFeedDetailsHeaderProductsCount
                    val productsCount =
                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.uglFeedDetailsHeaderProductsCount)
                    if (productsCount != null) {
                        return FeedViewHolder.HeaderViewHolder(
                            LayoutRowBinding(view as ConstraintLayout, productsCount, 1),
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId),
                )
            }

            R.layout.ugl_feed_details_related_products_header -> {
                val view = inflater.inflate(R.layout.ugl_feed_details_related_products_header, parent, false)
                var missingId = R.id.uglFeedDetailsRelatedProductsHeaderSubtitle
                // Both texts are required and passed to TitledHeaderBinding.
                // RelatedProductsHeaderViewHolder keeps no binding, so nothing writes into them
                // later.
                val subtitle = ViewBindings.findChildViewById<MaterialTextView>(
                    view,
                    R.id.uglFeedDetailsRelatedProductsHeaderSubtitle,
                )
                if (subtitle != null) {
                    missingId = R.id.uglFeedDetailsRelatedProductsHeaderTitle
                    val title = ViewBindings.findChildViewById<MaterialTextView>(
                        view,
                        R.id.uglFeedDetailsRelatedProductsHeaderTitle,
                    )
                    if (title != null) {
                        return FeedViewHolder.RelatedProductsHeaderViewHolder(
                            TitledHeaderBinding(view as ConstraintLayout, subtitle, title),
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId),
                )
            }

            R.layout.ugl_feed_details_information_banner -> {
                val view = inflater.inflate(R.layout.ugl_feed_details_information_banner, parent, false)
                var missingId = R.id.uglFeedDetailsInformationBannerCloseIcon
                // Of the four required children, only the close icon goes into the binding. It is
                // the view onBindViewHolder gives the close listener.
                val closeIcon = ViewBindings.findChildViewById<View>(view, R.id.uglFeedDetailsInformationBannerCloseIcon)
                if (closeIcon != null) {
                    missingId = R.id.uglFeedDetailsInformationBannerSaveIcon
                    // Example: if both icons are present but the subtitle is absent, missingId is
                    // uglFeedDetailsInformationSubtitle when the throw is reached.
                    if (ViewBindings.findChildViewById<View>(view, R.id.uglFeedDetailsInformationBannerSaveIcon) != null) {
                        missingId = R.id.uglFeedDetailsInformationSubtitle
                        if (ViewBindings.findChildViewById<MaterialTextView>(
                                view,
                                R.id.uglFeedDetailsInformationSubtitle,
                            ) != null
                        ) {
                            missingId = R.id.uglFeedDetailsInformationTitle
                            if (ViewBindings.findChildViewById<MaterialTextView>(
                                    view,
                                    R.id.uglFeedDetailsInformationTitle,
                                ) != null
                            ) {
                                return FeedViewHolder.InformationBannerViewHolder(
                                    InformationBannerBinding(view as LinearLayoutCompat, closeIcon),
                                )
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId),
                )
            }

            R.layout.ugl_feed_details_item_product_card -> {
                val view = inflater.inflate(R.layout.ugl_feed_details_item_product_card, parent, false)
                // The card is the only required child here, so the elvis throws at once instead of
                // tracking missingId.
                val card = ViewBindings.findChildViewById<ProductCardView>(view, R.id.ugl_feed_details_item_card)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.ugl_feed_details_item_card),
                    )
                FeedViewHolder.ProductCardViewHolder(
                    ProductCardItemBinding(view as ConstraintLayout, card),
                )
            }

            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }
}
