/*
 * Binds FeedItems to product card views in a list. getItemViewType maps each item's subclass to a
 * holder kind, onCreateViewHolder inflates the matching layout, and every bind goes through the
 * payload version of onBindViewHolder. That version either fills the whole card (PinNone) or only
 * its pin state (PinBind), as decided by HomeItemDiffCallback. The owner's three handler
 * properties are wired onto each card during binding.
 */
package app.hometab.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.feed5.FeedItem
import app.feed5.PinEvent
import app.ui.bindings.HomeItemFixedSizeProductCardBinding
import app.ui.bindings.HomeItemRankedCardBinding
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.design.feeds.ProductRankedCardView
import com.dalterel.lystapp.R
import app.nudge.NudgeStrings

/**
 * Renders the [FeedItem]s of a home component as product cards.
 * When only the pin state of an item changes, a [PinEvent] payload
 * re-binds the pin state instead of the whole card.
 */
class HomeFeedAdapter :
    ListAdapter<FeedItem, CardViewHolder>(HomeItemDiffCallback) {

    /**
     * ProductCard maps to FixedSizeCardViewHolder.CLASS_ID (1) and RankedCard to
     * RankedCardViewHolder.CLASS_ID (2); onCreateViewHolder creates holders only for those two
     * numbers.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FeedItem.GridProduct ->  3
        is FeedItem.ProductCard -> 1
        is FeedItem.RankedCard -> 2
    }

    /**
     * Set by the owner; a bind copies the current values, so a handler assigned later reaches a
     * card only once that card is bound again.
     */
    var pinHandler: ((FeedItem) -> Unit)? = null
    var clickHandler: ((FeedItem) -> Unit)? = null
    var pinLongClickHandler: ((FeedItem) -> Unit)? = null

    /**
     * Routes the plain bind into the payload version with PinNone, so both paths share one body
     * and do a full bind; the payload override does not call super, so the two never loop.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        onBindViewHolder(holder, position, listOf(PinEvent.PinNone))
    }

    override fun onBindViewHolder(
        holder: CardViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // RecyclerView may merge several payloads into one list; only the first PinEvent counts,
        // and an empty list falls back to PinNone. Example: payloads [PinBind(true),
        // PinBind(false)] apply true.
        val stateUpdate = payloads.filterIsInstance<PinEvent>().firstOrNull() ?: PinEvent.PinNone
        when (holder) {
            is CardViewHolder.FixedSizeCardViewHolder -> {
                // The cast holds because a FixedSizeCardViewHolder is created only for view type
                // 1, which getItemViewType gives only to ProductCard.
                val card = getItem(position) as FeedItem.ProductCard
                // The handlers are copied into locals so the listeners below call whatever was set
                // at bind time, not a later reassignment.
                val onClickHandler = clickHandler
                val onPinClickHandler = pinHandler
                val onLongPinClickHandler = pinLongClickHandler
                val cardView = holder.binding.secondaryLayout as ProductCardView

                if (stateUpdate == PinEvent.PinNone) {
                    cardView.title = card.designer
                    cardView.description = card.name
                    cardView.image = card.image
                    cardView.price = card.price
                    cardView.salePrice = card.salePrice
                    cardView.setSalesPriceVisible(!card.salePrice.isNullOrBlank())
                    val nudge = card.nudge
                    // A nudge of 0 means no banner; any other value is turned into a string
                    // resource id by NudgeStrings and resolved with the card's context.
                    cardView.infoBanner = if (nudge != 0) {
                        cardView.context.getString(NudgeStrings.stringResFor(nudge))
                    } else {
                        null
                    }
                    cardView.setPinned(card.liked)
                } else if (stateUpdate is PinEvent.PinBind) {
                    // Pin-only update: the value comes from the payload and every other field
                    // keeps its current content.
                    cardView.pinnedState = stateUpdate.isPinned
                }

                // Listeners are reassigned on each bind, pin-only ones included, so a recycled
                // view reports the card now at its position.
                with(cardView) {
                    itemClickListener = { onClickHandler?.invoke(card) }
                    pinClickListener = { onPinClickHandler?.invoke(card) }
                    pinLongClickListener = { onLongPinClickHandler?.invoke(card) }
                }
            }

            is CardViewHolder.RankedCardViewHolder -> {
                val card = getItem(position) as FeedItem.RankedCard
                val onClickHandler = clickHandler
                val onPinClickHandler = pinHandler
                val onLongPinClickHandler = pinLongClickHandler
                val cardView = holder.binding.view as ProductRankedCardView

                if (stateUpdate == PinEvent.PinNone) {
                    // The rank number is shown as text, e.g. position 3 becomes "3".
                    cardView.itemPositionText = card.position.toString()
                    cardView.title = card.designer
                    cardView.description = card.name
                    cardView.image = card.image
                    cardView.price = card.price
                    cardView.salePrice = card.salePrice
                    cardView.setSalesPriceVisible(!card.salePrice.isNullOrBlank())
                    val nudge = card.nudge
                    cardView.infoBanner = if (nudge != 0) {
                        cardView.context.getString(NudgeStrings.stringResFor(nudge))
                    } else {
                        null
                    }
                    cardView.setPinned(card.liked)
                } else if (stateUpdate is PinEvent.PinBind) {
                    // This branch reads liked from the current item rather than from the payload;
                    // HomeItemDiffCallback builds PinBind from the new item's liked, so the two
                    // carry the same value.
                    cardView.pinnedState = card.liked
                }

                with(cardView) {
                    itemClickListener = { onClickHandler?.invoke(card) }
                    pinClickListener = { onPinClickHandler?.invoke(card) }
                    pinLongClickListener = { onLongPinClickHandler?.invoke(card) }
                }
                // Clicks on the root outside the card view also go to the click handler.
                holder.binding.root.setOnClickListener {
                    onClickHandler?.invoke(card)
                }
            }
        }
    }

    /**
     * Each view is looked up by id the way generated view binding does it, failing at once with a
     * NullPointerException that names the missing id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            CardViewHolder.FixedSizeCardViewHolder.CLASS_ID -> {
                val view = inflater.inflate(R.layout.home_item_fixed_size_product_card, parent, false)
                val cardView = ViewBindings.findChildViewById<ProductCardView>(view, R.id.home_item_product_card)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.home_item_product_card)
                    )
                // The layout root is cast to ConstraintLayout because both the binding and the
                // holder's super constructor require one.
                CardViewHolder.FixedSizeCardViewHolder(
                    HomeItemFixedSizeProductCardBinding(view as ConstraintLayout, cardView)
                )
            }

            CardViewHolder.RankedCardViewHolder.CLASS_ID -> {
                val view = inflater.inflate(R.layout.home_item_ranked_card, parent, false)
                val cardView = ViewBindings.findChildViewById<ProductRankedCardView>(view, R.id.home_item_product_card_ranked)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.home_item_product_card_ranked)
                    )
                CardViewHolder.RankedCardViewHolder(
                    HomeItemRankedCardBinding(view as ConstraintLayout, cardView)
                )
            }

            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }
}
