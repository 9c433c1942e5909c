/*
 * Connects the view model to a description expand listener. Each click is tracked in a coroutine,
 * and equality and hashing use a reference to the view model's onClickedProductDescription, so
 * adapters bound to the same view model are equal.
 */
package app.productdetails2

import androidx.lifecycle.viewModelScope
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import description.ExpandListener

class ProductDescriptionClickListener(private val viewModel: ProductDetailsViewModel) :
    ExpandListener,
    FunctionAdapter {

    override fun onDescriptionClicked() {
        // launch returns at once, so the caller never waits on tracking. The job runs on the view
        // model's scope and dispatcher and is cancelled along with that scope.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.tracker.trackDescriptionClicked()
        }
    }

    override fun getFunctionDelegate(): Function<*> = viewModel::onClickedProductDescription

    override fun equals(other: Any?): Boolean {
        return other is ExpandListener && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
