/*
 * Handles a pin tap. When a fragment was given, it casts it to UserGeneratedListFeedFragment and
 * launches onPinViewClicked for the product on the view model's scope and dispatcher.
 */
package ugl.feed

import androidx.lifecycle.viewModelScope
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment
import androidx.fragment.app.Fragment
import kotlinx.coroutines.launch

internal class PinClickAction(
    private val fragment: Fragment?,
    private val product: UglFeedUi.UglProductCardUI,
) : () -> Unit {

    override fun invoke() {
        fragment?.run {
            val viewModel = (this as UserGeneratedListFeedFragment).viewModel

            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.onPinViewClicked(product)
            }
        }
    }
}
