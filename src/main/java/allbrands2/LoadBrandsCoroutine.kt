/*
 * Starts a brand load on the view model's dispatcher, marking the state as loading first and then
 * choosing the all-brands or my-brands fetch from the stored screen type.
 */
package allbrands2

import androidx.lifecycle.viewModelScope
import brandlist.BrandScreenType
import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel
import kotlinx.coroutines.launch

fun AllBrandsViewModel.loadBrands() {
    viewModelScope.launch(dispatcher) {
        _uiState.value = _uiState.value.copy(isLoading = true)
        when (brandsLazy.value) {
            BrandScreenType.ALL_BRANDS -> getAllBrands()
            BrandScreenType.MY_BRANDS -> getMyBrands()
        }
    }
}
