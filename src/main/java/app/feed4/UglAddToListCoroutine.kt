/*
 * Passes the product id to feedTracker, then asks the UI to show the save sheet for that list.
 */
package app.feed4

import app.navigation.Action
import com.dalterel.core_feeds.view.FeedViewModel

suspend fun FeedViewModel.UglAddToListCoroutine(productId: String, listName: String, listId: String) {
    feedTracker.applyCategory(productId)
    actions.emit(Action.ShowSaveUglSheet(listName, listId))
}
