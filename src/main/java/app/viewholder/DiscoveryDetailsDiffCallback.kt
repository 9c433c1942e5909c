/*
 * Tells ListAdapter how a new DiscoveryItem list differs from the old one. areItemsTheSame treats
 * any two headers, any two image cards and any two empty items as the same row, and matches
 * product and ranked cards by productId. areContentsTheSame uses equals. For rows judged the same
 * but changed, getChangePayload returns PinBind when the liked flag differs and DefaultBinding
 * otherwise. The adapter binds PinBind as a pin-only update.
 */
package app.viewholder

import androidx.recyclerview.widget.DiffUtil
import app.heroimage.DiscoveryBinding
import app.heroimage.DiscoveryItem

internal class DiscoveryDetailsDiffCallback : DiffUtil.ItemCallback<DiscoveryItem>() {
    override fun areContentsTheSame(oldItem: DiscoveryItem, newItem: DiscoveryItem): Boolean {
        // Uses equals, so a change in any field that equals compares causes a change for this row.
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: DiscoveryItem, newItem: DiscoveryItem): Boolean =
        when {
            // Any two headers count as the same row, so a new header arrives as a change to that
            // row rather than a removal and an insertion.
            oldItem is DiscoveryItem.HeaderItem
                && newItem is DiscoveryItem.HeaderItem
                -> true
            oldItem is DiscoveryItem.ImageCard
                && newItem is DiscoveryItem.ImageCard
                -> true
            // A card keeps its row across updates while its productId matches. For example, a card
            // whose liked flag flips stays in place and is reported as changed.
            oldItem is DiscoveryItem.ProductCard
                && newItem is DiscoveryItem.ProductCard
                -> oldItem.productId == newItem.productId
            oldItem is DiscoveryItem.RankedCard
                && newItem is DiscoveryItem.RankedCard
                -> oldItem.productId == newItem.productId
            oldItem is DiscoveryItem.EmptyItem
                && newItem is DiscoveryItem.EmptyItem
                -> true
            else -> false
        }

    /**
     * The class check returns DefaultBinding when the two items are of different kinds.
     */
    override fun getChangePayload(oldItem: DiscoveryItem, newItem: DiscoveryItem): Any {
        if (oldItem::class != newItem::class) return DiscoveryBinding.DefaultBinding
        // For product and ranked cards, a changed liked flag gives PinBind with the new value,
        // e.g. false to true gives PinBind(true). Every other case gives DefaultBinding.
        return when (oldItem) {

            is DiscoveryItem.HeaderItem -> when (newItem as DiscoveryItem.HeaderItem) {

                else -> DiscoveryBinding.DefaultBinding
            }

            is DiscoveryItem.ImageCard -> DiscoveryBinding.DefaultBinding

            // Only a changed pin state becomes a partial update
            is DiscoveryItem.ProductCard -> {
                (newItem as DiscoveryItem.ProductCard).liked.let { pinned ->
                    if (pinned != oldItem.liked) DiscoveryBinding.PinBind(pinned)
                    else DiscoveryBinding.DefaultBinding
                }
            }

            is DiscoveryItem.RankedCard -> {
                (newItem as DiscoveryItem.RankedCard).liked.let { pinned ->
                    if (pinned != oldItem.liked) DiscoveryBinding.PinBind(pinned)
                    else DiscoveryBinding.DefaultBinding
                }
            }

            DiscoveryItem.EmptyItem -> DiscoveryBinding.DefaultBinding

        }

    }
}
