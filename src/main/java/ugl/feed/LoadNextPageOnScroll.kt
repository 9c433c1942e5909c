/*
 * Scroll callback that launches loadNextPage in the view model's scope on its dispatcher; it
 * ignores the Int argument.
 */
package ugl.feed

import androidx.lifecycle.viewModelScope
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment
import kotlinx.coroutines.launch

class LoadNextPageOnScroll(
    private val fragment: UserGeneratedListFeedFragment,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        fragment.viewModel.run {
            viewModelScope.launch(context = dispatcher) {
                loadNextPage()
            }
        }
    }
}
