package ugl.feed

import androidx.fragment.app.y_2
import androidx.lifecycle.viewModelScope
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment
import kotlinx.coroutines.launch

internal class ProductClickAction(
    private val fragment: y_2?,
    private val product: UglFeedUi.UglProductCardUI,
) : () -> Unit {

    override fun invoke() {
        // Does nothing when the adapter had no fragment set at bind time.
        fragment?.run {
            // Throws ClassCastException unless this value is a UserGeneratedListFeedFragment.
            val viewModel = (this.b as UserGeneratedListFeedFragment).viewModel

            // The click returns at once; the continuation runs later in the view model's scope on
            // its dispatcher.
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                ProductClickedContinuation(viewModel, product)()
            }
        }
    }
}
