/*
 * Handles a card tap. When a fragment was given, it casts it to UserGeneratedListFeedFragment and
 * launches onItemClicked for this product on the view model's scope and dispatcher. Otherwise it
 * does nothing.
 */
package ugl.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment
import kotlinx.coroutines.launch

internal class ProductClickAction(
    private val fragment: Fragment?,
    private val product: UglFeedUi.UglProductCardUI,
) : () -> Unit {

    override fun invoke() {
        fragment?.run {
            val viewModel = (this as UserGeneratedListFeedFragment).viewModel

            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.onItemClicked(product)
            }
        }
    }
}
