/*
 * Supplies DiffUtil's item, content and payload checks for lists of Any, choosing the element type
 * from the constructor's kind: 0 for CategoryEntry, 1 for GroupedNotification, and any other value
 * for RelatedProductsUi. Each method casts both items to that type, so a list holding another type
 * throws ClassCastException. DiffUtil asks for a payload only after areItemsTheSame is true and
 * areContentsTheSame is false, so getChangePayload sees only pairs already matched by label or
 * productId. FilterListItemDiffCallback does the same job for typed FilterListItem lists with no
 * kind switch.
 */
package app.home.items

import androidx.recyclerview.widget.DiffUtil
import app.home.items.CategoryEntry.CategoryListItem
import app.home.items.CategoryEntry.SizeListItem as LocalisedSizeListItem
import app.home.items.SizeListItem.PlaceholderItem
import app.home.items.SizeListItem.SubItems
import notifications.overlay.GroupedNotification
import relatedproducts.PinViewEvent
import app.productdetails2.RelatedProductsUi

class FilterItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(
        oldItem: Any, newItem: Any
    ): Boolean {
        // Kind 0 matches rows by label alone, so a renamed row is diffed as a removal plus an
        // insertion. Kind 1 matches only fully equal groups.
        return when (kind) {
            0 -> (oldItem as CategoryEntry).getLabel() == (newItem as CategoryEntry).getLabel()

            1 -> {
                (oldItem as GroupedNotification) == newItem as GroupedNotification
            }

            else -> {
                (oldItem as RelatedProductsUi).productId ==
                        (newItem as RelatedProductsUi).productId
            }
        }
    }


    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> (oldItem as CategoryEntry) == (newItem as CategoryEntry)
            1 -> (oldItem as GroupedNotification) == newItem as GroupedNotification
            else -> (oldItem as RelatedProductsUi) == (newItem as RelatedProductsUi)
        }
    }


    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return when (kind) {
            0 -> {
                oldItem as CategoryEntry
                newItem as CategoryEntry
                // The two casts above smart-cast both items to CategoryEntry. Since labels already
                // matched in areItemsTheSame, a CategoryListItem pair turns on its items: [a, b]
                // becoming [a, b, c] gives SubItems([a, b, c]). Every other pair, size rows
                // included, gives PlaceholderItem.
                when {
                    oldItem is LocalisedSizeListItem && newItem is LocalisedSizeListItem -> PlaceholderItem
                    oldItem is CategoryListItem && newItem is CategoryListItem -> {
                        if (oldItem.getLabel() == newItem.getLabel() && oldItem.items != newItem.items) {
                            SubItems(newItem.items)
                        } else {
                            PlaceholderItem
                        }
                    }

                    else -> PlaceholderItem
                }
            }

            // Kind 1 and any kind above 2 fall to the final branch and return null. Kind 2 first
            // requires both items to have the same runtime class before comparing pin state.
            2 -> {
                oldItem as RelatedProductsUi
                newItem as RelatedProductsUi
                when {
                    oldItem::class == newItem::class -> {
                        // Only a pin toggle alone yields a PinViewClick carrying the new state.
                        // Every other change reports NoChange.
                        if (newItem.isPinned != oldItem.isPinned && newItem == oldItem.copy(isPinned = newItem.isPinned)) {
                            PinViewEvent.PinViewClick(newItem.isPinned)
                        } else {
                            PinViewEvent.NoChange
                        }
                    }

                    else -> PinViewEvent.NoChange
                }
            }

            else -> null
        }
    }
}

/**
 * The filter list's diff (FilterListAdapter); kept beside the kind-switched callback above, which
 * has the same first name.
 */
internal class FilterListItemDiffCallback<T> : DiffUtil.ItemCallback<FilterListItem<T>>() {
    override fun areItemsTheSame(
        oldItem: FilterListItem<T>,
        newItem: FilterListItem<T>
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: FilterListItem<T>,
        newItem: FilterListItem<T>
    ): Boolean {
        // Items of different subtypes, or of a subtype outside these four, count as changed
        // contents.
        return when {
            oldItem is FilterListItem.ColorListItem<*> && newItem is FilterListItem.ColorListItem<*> -> oldItem == newItem
            oldItem is FilterListItem.ChildListItem<*> && newItem is FilterListItem.ChildListItem<*> -> oldItem == newItem
            oldItem is FilterListItem.RootListItem<*> && newItem is FilterListItem.RootListItem<*> -> oldItem == newItem
            oldItem is FilterListItem.SizeListItem<*> && newItem is FilterListItem.SizeListItem<*> -> oldItem == newItem
            else -> false
        }
    }
}
