/*
 * Handles a long press on the pin by launching PinLongClickedContinuation on the view model's
 * scope and dispatcher. A null fragment does nothing, and any other Fragment type throws
 * ClassCastException.
 */
package ugl.feed

import androidx.lifecycle.viewModelScope
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment

internal class PinLongClickAction(
    private val fragment: Fragment?,
    private val product: UglFeedUi.UglProductCardUI,
) : () -> Unit {

    override fun invoke() {
        fragment?.run {
            val viewModel = (this as UserGeneratedListFeedFragment).viewModel

            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                PinLongClickedContinuation(viewModel, product)()
            }
        }
    }
}
