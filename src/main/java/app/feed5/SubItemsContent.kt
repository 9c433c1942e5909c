/*
 * Either no sub-items, or a list of feed items compared by content.
 */
package app.feed5

sealed interface SubItemsContent {

    object NoSubItems : SubItemsContent

    data class SubItems(val items: List<FeedItem>) : SubItemsContent
}
