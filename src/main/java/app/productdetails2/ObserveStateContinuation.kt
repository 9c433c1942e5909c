/*
 * Collects the view model's uiState and applies each emitted state to this fragment's views
 * through ProductDetailsStateCollector.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsFragment

public suspend fun ProductDetailsFragment.observeState(): Unit {
  viewModel.uiState.collect(ProductDetailsStateCollector(this))
}
