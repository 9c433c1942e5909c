/*
 * Diffs an adapter's Any list, treating items as ListItem for kind 0 and as
 * UiNotificationOverlayItem for any other kind. Kind 0 counts two items as the same only when they
 * share a subtype and are fully equal, so any edit to a row is a removal plus an insertion.
 * Notification cards match by productId and compare contents by full equality.
 */
package app.home.items

import androidx.recyclerview.widget.DiffUtil
import app.home.items.ListItem.CheckboxListItem
import app.home.items.ListItem.ChevronListItem
import notifications.overlay.UiNotificationOverlayItem

internal class ListItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                oldItem as ListItem<*>
                newItem as ListItem<*>
                when {
                    oldItem is ChevronListItem<*> && newItem is ChevronListItem<*> -> oldItem == newItem
                    oldItem is CheckboxListItem<*> && newItem is CheckboxListItem<*> -> oldItem == newItem
                    else -> false
                }
            }

            else -> (oldItem as UiNotificationOverlayItem).productId == (newItem as UiNotificationOverlayItem).productId

        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                (oldItem as ListItem<*>) == (newItem as ListItem<*>)
            }

            else -> {
                (oldItem as UiNotificationOverlayItem) == (newItem as UiNotificationOverlayItem)
            }
        }
    }
}
