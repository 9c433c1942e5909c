/*
 * Feeds a RecyclerView a list of FeedItem values, showing each as an info banner, a disclaimer
 * banner or a product card, chosen by an integer view type derived from the item's kind. When a
 * new list is submitted, FeedDiffCallback compares it with the old one and reports a pin-only
 * change on a product as a PinBind payload, so that card updates just its pinned state instead of
 * rebinding every field. View holders keep the listeners passed to the adapter, and the span and
 * action objects built at bind time read them back to reach the hosting FeedView's view model.
 * Product images are disposed on detach and set again on attach.
 */
package feed.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import app.navigation.FeedItem
import com.dalterel.lystapp.R
import pin.PinLongClickListener
import disclaimer.DisclaimerListener
import disclaimerlink.DisclaimerLinkListener
import feed.databinding.DisclaimerBinding
import feed.databinding.InfoBannerBinding
import feed.databinding.ProductCardBinding
import infobanner.InfoBannerListener
import infolink.InfoBannerLinkListener
import pin.PinListener

class ProductFeedAdapter(
    val itemClickListener: (FeedItem.FeedProduct) -> Unit,
    val pinClickListener: PinListener,
    val pinLongClickListener: PinLongClickListener,
    val infoBannerListener: InfoBannerListener,
    val infoBannerLinkClickListener: InfoBannerLinkListener,
    val disclaimerListener: DisclaimerListener,
    val disclaimerLinkClickListener: DisclaimerLinkListener,
) : ListAdapter<FeedItem, ProductFeedAdapter.FeedViewHolder>(FeedDiffCallback) {

    /**
     * Maps the item at this position through the private FeedItem.viewType extension below, so
     * each kind gets its own pool of recycled holders: 1 for the info banner, 2 for the
     * disclaimer, 3 for product cards.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    /**
     * Builds a holder for the type returned by getItemViewType, and each branch hands the holder
     * only the listeners its views use. A type other than 1, 2 or 3 throws IllegalStateException
     * through error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        return when (viewType) {
            InfoBannerViewHolder.viewType -> InfoBannerViewHolder.inflateFrom(
                parent = parent,
                infoBannerListener = infoBannerListener,
                infoBannerLinkListener = infoBannerLinkClickListener
            )

            DisclaimerViewHolder.viewType -> DisclaimerViewHolder.inflateFrom(
                parent = parent,
                clickListener = disclaimerListener,
                infoBannerLinkListener = disclaimerLinkClickListener
            )

            ProductCardViewHolder.viewType -> ProductCardViewHolder.inflateFrom(
                parent = parent,
                itemListener = itemClickListener,
                pinListener = pinClickListener,
                pinLongClickListener = pinLongClickListener
            )

            else -> error("Unknown ViewType $viewType")
        }
    }

    /**
     * The two-argument bind forwards to the payload version with Unchanged, so a bind without
     * payloads sets every field.
     */
    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        onBindViewHolder(holder, position, listOf(FeedPayload.Unchanged))
    }

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int, payloads: List<Any>) {
        // RecyclerView passes an empty list when no payload applies and may merge several payloads
        // for one position; only the first FeedPayload counts, and with none the bind falls back
        // to Unchanged, a full bind.
        val payload = payloads.filterIsInstance<FeedPayload>().firstOrNull() ?: FeedPayload.Unchanged

        when(holder) {
            is ProductCardViewHolder -> with(holder) {
                // The cast holds because a ProductCardViewHolder is only created for view type 3,
                // which only FeedProduct items map to.
                val item = getItem(position) as FeedItem.FeedProduct

                // PinBind touches only the pinned state, so PinBind(true) sets pinnedState to true
                // and leaves title, prices and image as drawn; Unchanged redraws every field from
                // the item.
                when(payload) {
                    is FeedPayload.PinBind -> binding.view.pinnedState = payload.isPinned
                    FeedPayload.Unchanged -> {
                        binding.view.apply {
                            title = item.designerName
                            description = item.title
                            image = item.image
                            price = item.price
                            salePrice = item.salePrice
                            // Hides the sale price when it is null, empty or only whitespace.
                            setSalesPriceVisible(!item.salePrice.isNullOrBlank())
                            // A null nudge type leaves the banner null; otherwise its string
                            // resource id is resolved in the view's context.
                            infoBanner = item.nudgeType?.let { context.getString(it.stringId) }
                            setPinned(item.isPinned)
                        }
                    }
                }

                // Runs for both payload kinds, so after a pin flip the click actions capture the
                // new item and not the one from the previous bind.
                binding.view.apply {
                    itemClickListener = ItemClickAction(holder, item)
                    pinClickListener = PinClickAction(holder, item)
                    pinLongClickListener = PinLongClickAction(holder, item)
                }
            }
            is InfoBannerViewHolder -> with(holder) {
                // Set again on every bind; setOnClickListener replaces the previous listener and
                // does not add a second one.
                binding.closeIcon.setOnClickListener { infoBannerListener.onInfoBannerClicked() }
                val resources = binding.root.context.resources
                val infoTextValue = resources.getString(R.string.feed_product_ranking_info_banner)
                val hereLinkValue = resources.getString(R.string.feed_product_ranking_info_banner_here_link)
                // The text is the info text, a space, the bold link word and a full stop.
                val spannable = SpannableStringBuilder()
                    .append("$infoTextValue ")
                    .bold {
                        append(hereLinkValue)
                    }
                    .append(".")
                // the "here" part of the text opens the ranking info page
                val linkSpan = InfoLinkSpan(
                    resources.getString(R.string.product_ranking_info_banner_url),
                    holder
                )
                // Finds where the link word landed: with a 12-character info text plus the space
                // it starts at index 13, and the span runs from 13 up to 13 plus its length.
                val linkStart = spannable.indexOf(hereLinkValue)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the
                // link.
                spannable.setSpan(
                    linkSpan,
                    linkStart,
                    linkStart + hereLinkValue.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.bannerInfoText.apply {
                    movementMethod = LinkMovementMethod.getInstance() // makes the link clickable
                    text = spannable
                }
            }
            is DisclaimerViewHolder -> with(holder) {
                binding.closeIcon.setOnClickListener { disclaimerListener.onDisclaimerClicked() }

                val resources = binding.root.context.resources
                val infoTextValue = resources.getString(R.string.feed_disclaimer_info_banner)
                val hereLinkValue = resources.getString(R.string.feed_disclaimer_info_banner_here_link)

                val spannable = SpannableStringBuilder()
                    .append("$infoTextValue ")
                    .bold {
                        append(hereLinkValue)
                    }
                    .append(".")

                // Built the same way as the info banner text, but the span is a DisclaimerLinkSpan
                // holding the feedback URL resource and this holder.
                val linkSpan = DisclaimerLinkSpan(
                    resources.getString(R.string.feedback_banner_url),
                    holder
                )
                val linkStart = spannable.indexOf(hereLinkValue)
                spannable.setSpan(
                    linkSpan,
                    linkStart,
                    linkStart + hereLinkValue.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.disclaimerInfoText.apply {
                    movementMethod = LinkMovementMethod.getInstance()
                    text = spannable
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: FeedViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Product cards reload the image that was cleared when they were detached.
        val position = holder.bindingAdapterPosition
        // bindingAdapterPosition is NO_POSITION when the holder no longer maps to an adapter item,
        // such as after removal or while an update is pending; getItem is skipped then because it
        // would be called with -1.
        if (holder is ProductCardViewHolder && position != RecyclerView.NO_POSITION) {
            holder.binding.view.image = (getItem(position) as FeedItem.FeedProduct).image
        }
    }

    override fun onViewDetachedFromWindow(holder: FeedViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if(holder is ProductCardViewHolder) {
            // Coil's dispose cancels the request attached to the card's image view, so a detached
            // card stops loading its image; onViewAttachedToWindow starts it again.
            holder.binding.view.binding.productsItemImage.dispose()
        }
    }

    /**
     * Bind instructions produced by FeedDiffCallback and read in onBindViewHolder: Unchanged means
     * redraw everything, and PinBind carries only the new pinned flag.
     */
    sealed interface FeedPayload {
        object Unchanged : FeedPayload

        data class PinBind(val isPinned: Boolean) : FeedPayload
    }

    /**
     * Common supertype that lets the adapter's type parameter cover all three holder kinds while
     * the bind branches on the concrete class.
     */
    sealed class FeedViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView)

    /**
     * Keeps the banner binding and listeners; InfoLinkSpan reads
     * informationBannerLinkClickListener back from the holder to find the owning FeedView.
     */
    class InfoBannerViewHolder(
        val binding: InfoBannerBinding,
        val infoBannerListener: InfoBannerListener,
        val informationBannerLinkClickListener: InfoBannerLinkListener,
    ) : FeedViewHolder(binding.root) {

        companion object {
            /**
             * Must differ from the other holders' values, since onCreateViewHolder and
             * FeedItem.viewType both match on it.
             */
            const val viewType = 1

            fun inflateFrom(
                parent: ViewGroup,
                infoBannerListener: InfoBannerListener,
                infoBannerLinkListener: InfoBannerLinkListener,
            ): InfoBannerViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                // Inflates with attachToRoot false: parent supplies the layout params, and
                // RecyclerView attaches the view itself.
                val binding =
                    InfoBannerBinding.bind(inflater.inflate(R.layout.feed_product_info_banner, parent, false))
                return InfoBannerViewHolder(binding, infoBannerListener, infoBannerLinkListener)
            }
        }
    }

    /**
     * Holds what DisclaimerLinkSpan needs to reach the hosting FeedView, through
     * disclaimerInfoBannerLinkClickListener.
     */
    class DisclaimerViewHolder(
        val binding: DisclaimerBinding,
        val disclaimerListener: DisclaimerListener,
        val disclaimerInfoBannerLinkClickListener: DisclaimerLinkListener,
    ) : FeedViewHolder(binding.root) {

        companion object {
            const val viewType = 2
            fun inflateFrom(
                parent: ViewGroup,
                clickListener: DisclaimerListener,
                infoBannerLinkListener: DisclaimerLinkListener,
            ): DisclaimerViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DisclaimerBinding.bind(inflater.inflate(R.layout.feed_disclainer_info_banner, parent, false))
                return DisclaimerViewHolder(binding, clickListener, infoBannerLinkListener)
            }
        }
    }

    /**
     * ItemClickAction calls listener, while PinClickAction and PinLongClickAction read the two pin
     * listeners back to find the owning FeedView.
     */
    class ProductCardViewHolder(
        val binding: ProductCardBinding,
        val listener: (FeedItem.FeedProduct) -> Unit,
        val pinViewClickListener: PinListener,
        val longClickListener: PinLongClickListener,
    ) : FeedViewHolder(binding.root) {

        companion object {
            const val viewType = 3
            fun inflateFrom(
                parent: ViewGroup,
                itemListener: (FeedItem.FeedProduct) -> Unit,
                pinListener: PinListener,
                pinLongClickListener: PinLongClickListener,
            ): ProductCardViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    ProductCardBinding.bind(inflater.inflate(R.layout.feed_product_card_item, parent, false))

                return ProductCardViewHolder(binding, itemListener, pinListener, pinLongClickListener)
            }
        }
    }

    /**
     * Exhaustive over FeedItem, so a new item kind fails to compile until it is mapped here.
     */
    private val FeedItem.viewType: Int
        get() = when (this) {
            FeedItem.Banner -> InfoBannerViewHolder.viewType
            FeedItem.Disclaimer -> DisclaimerViewHolder.viewType
            is FeedItem.FeedProduct -> ProductCardViewHolder.viewType
        }

    /**
     * A stateless singleton, so every adapter instance shares it.
     */
    private object FeedDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            // Identity by id: a matching id lets DiffUtil move or update the row instead of
            // removing one and inserting another.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            // Relies on FeedItem's equals; when it returns false for items with the same id,
            // DiffUtil asks getChangePayload what changed.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: FeedItem, newItem: FeedItem): Any {
            // Items with the same id but different kinds get a full bind.
            if (oldItem::class != newItem::class) {
                return FeedPayload.Unchanged
            }

            return when (oldItem) {
                is FeedItem.Banner -> FeedPayload.Unchanged
                is FeedItem.Disclaimer -> FeedPayload.Unchanged
                is FeedItem.FeedProduct -> {
                    // The cast holds because the class check above ensured both items are
                    // FeedProduct.
                    val isPinned = (newItem as FeedItem.FeedProduct).isPinned
                    // Only a pin flip with no other shown change yields a partial payload. Any
                    // other change rebinds in full.
                    if (isPinned != oldItem.isPinned &&
                        newItem.designerName == oldItem.designerName &&
                        newItem.title == oldItem.title &&
                        newItem.image == oldItem.image &&
                        newItem.price == oldItem.price &&
                        newItem.salePrice == oldItem.salePrice &&
                        newItem.nudgeType == oldItem.nudgeType
                    ) {
                        // For example, old isPinned false and new true with every other field
                        // equal gives PinBind(true); if the price also changed, the else branch
                        // gives Unchanged.
                        FeedPayload.PinBind(isPinned)
                    } else {
                        FeedPayload.Unchanged
                    }
                }
            }
        }

    }
}
