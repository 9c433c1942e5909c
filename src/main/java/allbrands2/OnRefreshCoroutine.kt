/*
 * Reloads brands for a refresh by launching a coroutine that calls loadBrands, which launches its
 * own.
 */
package allbrands2

import androidx.lifecycle.viewModelScope
import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel
import kotlinx.coroutines.launch

fun AllBrandsViewModel.onRefresh() {
    viewModelScope.launch(dispatcher) {
        loadBrands()
    }
}
