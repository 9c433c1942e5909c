/*
 * Returns the saved-state "type" string on each call. The !! throws NullPointerException when that
 * key is absent or null.
 */
package ugl.feed

import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

internal class FeedTypeProvider(private val viewModel: UserGeneratedListFeedViewModel) : () -> String {

    override fun invoke(): String {
        return viewModel.savedStateHandle.get<String>(
            "type",
        )!!
    }
}
