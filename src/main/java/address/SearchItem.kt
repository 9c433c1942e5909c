/*
 * Two kinds of selectable result, each with display text and an id.
 */
package address

/**
 * Searchable item.
 */
sealed class SearchItem {
    data class Container(val text: String, val id: String) : SearchItem()
    data class Single(val text: String, val id: String) : SearchItem()
}
