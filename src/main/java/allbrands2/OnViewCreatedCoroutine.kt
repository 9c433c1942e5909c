/*
 * Starts the first brand load when the view is created. It launches a coroutine that calls
 * loadBrands, which itself launches the load on the same dispatcher. The wrapper class exposes
 * this as a coroutine body.
 */
package allbrands2

import androidx.lifecycle.viewModelScope
import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel
import kotlinx.coroutines.launch

fun AllBrandsViewModel.onViewCreated() {
    viewModelScope.launch(dispatcher) {
        loadBrands()
    }
}

/** The list screen's start (AllBrandsFragment.onStart) as the coroutine it launches: [onViewCreated]. */
class OnViewCreatedCoroutine(private val viewModel: AllBrandsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.onViewCreated()
}
