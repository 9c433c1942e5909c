/*
 * Emits an action asking the screen to show the save sheet for this list id and title.
 */
package app.feed4

import app.navigation.Action
import com.dalterel.core_feeds.view.FeedViewModel

internal class ChooseAnotherListCoroutine(
    val viewModel: FeedViewModel,
    val listId: String,
    val listTitle: String
) {
    suspend fun execute() {
        viewModel.actions.emit(Action.ShowSaveUglSheet(listId, listTitle))
    }
}
