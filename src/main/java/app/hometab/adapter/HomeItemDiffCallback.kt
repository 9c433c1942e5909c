/*
 * Lets the adapter's list differ match FeedItems by id and compare them by equality. For a changed
 * pair it decides whether a pin-only PinBind payload is enough or a full PinNone rebind is needed.
 */
package app.hometab.adapter

import androidx.recyclerview.widget.DiffUtil
import app.feed5.FeedItem
import app.feed5.PinEvent

/**
 * Generic implementation of [DiffUtil.ItemCallback] for [FeedItem]
 */
object HomeItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
    /**
     * DiffUtil asks for a change payload only when areItemsTheSame matched the pair and this
     * returned false.
     */
    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem) =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) =
        oldItem.id == newItem.id

    /**
     * Only a change in liked alone yields PinBind carrying the new value. Any other change returns
     * PinNone, which the adapter treats as a full rebind.
     */
    override fun getChangePayload(oldItem: FeedItem, newItem: FeedItem): Any? {
        // Items with the same id but different subclasses get PinNone, i.e. a full rebind.
        return if (oldItem::class == newItem::class) {
            when (oldItem) {
                is FeedItem.ProductCard -> {
                    // Example: old liked=false, new liked=true and every other compared field
                    // equal gives PinBind(true); if the price also changed, PinNone.
                    val liked = (newItem as FeedItem.ProductCard).liked
                    if (liked != oldItem.liked && newItem.designer == oldItem.designer && newItem.name == oldItem.name &&
                        newItem.image == oldItem.image && newItem.price == oldItem.price &&
                        newItem.salePrice == oldItem.salePrice && newItem.nudge == oldItem.nudge
                    ) PinEvent.PinBind(liked) else PinEvent.PinNone
                }

                is FeedItem.RankedCard -> {
                    val liked = (newItem as FeedItem.RankedCard).liked
                    if (liked != oldItem.liked && newItem.position == oldItem.position && newItem.designer == oldItem.designer &&
                        newItem.name == oldItem.name && newItem.image == oldItem.image && newItem.price == oldItem.price &&
                        newItem.salePrice == oldItem.salePrice && newItem.nudge == oldItem.nudge
                    ) PinEvent.PinBind(liked) else PinEvent.PinNone
                }

                is FeedItem.GridProduct -> {
                    // Grid products never get a pin-only payload.
                    PinEvent.PinNone
                }
            }
        } else {
            PinEvent.PinNone
        }
    }
}
