package addbrand

import com.dalterel.bralafen.sales.add_brand.view.AddBrandViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun AddBrandViewModel.setupSearch() {
  // Non-blank queries go to the remote search; a blank query reloads the default brands
  searchQuery.debounce(200L).distinctUntilChanged().collect { query ->
    if (!query.isNullOrBlank()) {
      performRemoteSearch(query)
    } else {
      loadBrands()
    }
  }
}
