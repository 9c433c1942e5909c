/*
 * Diffs the top-level HomeItems: entries match by identifier and compare by equality. For a
 * changed entry of the same subclass, the payload carries the new sub-item list when that list
 * differs and NoSubItems otherwise.
 */
package app.hometab.adapter

import androidx.recyclerview.widget.DiffUtil
import app.feed5.HomeItem
import app.feed5.SubItemsContent

/**
 * Generic implementation of [DiffUtil.ItemCallback] for [HomeItem]
 */
object ProductItemDiffCallback : DiffUtil.ItemCallback<HomeItem>() {
    override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem) = oldItem == newItem

    override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem) = oldItem.identifier == newItem.identifier

    override fun getChangePayload(oldItem: HomeItem, newItem: HomeItem): Any? {
        // Example: a RankedItem whose items are equal but some other field differs yields
        // NoSubItems; one whose items differ yields SubItems holding the new list.
        return if (oldItem::class == newItem::class) {
            when (oldItem) {
                is HomeItem.AutomatedItem -> if ((newItem as HomeItem.AutomatedItem).items != oldItem.items) SubItemsContent.SubItems(newItem.items) else SubItemsContent.NoSubItems
                is HomeItem.DynamicItem -> if ((newItem as HomeItem.DynamicItem).items != oldItem.items) SubItemsContent.SubItems(newItem.items) else SubItemsContent.NoSubItems
                is HomeItem.EditorialItem -> if ((newItem as HomeItem.EditorialItem).items != oldItem.items) SubItemsContent.SubItems(newItem.items) else SubItemsContent.NoSubItems
                is HomeItem.GridItem -> if ((newItem as HomeItem.GridItem).items != oldItem.items) SubItemsContent.SubItems(newItem.items) else SubItemsContent.NoSubItems
                is HomeItem.RankedItem -> if ((newItem as HomeItem.RankedItem).items != oldItem.items) SubItemsContent.SubItems(newItem.items) else SubItemsContent.NoSubItems
            }
        } else {
            // A subclass change under the same identifier carries no sub-item list.
            SubItemsContent.NoSubItems
        }
    }
}
