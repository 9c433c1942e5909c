/*
 * Size list entries: either a placeholder or a batch of size items.
 */
package app.home.items

sealed interface SizeListItem {

    object PlaceholderItem : SizeListItem

    data class SubItems(val items: List<SizeListV2Item>) : SizeListItem
}
