/*
 * Hands off to the view model's load of the first related-products page.
 */
package discovery

import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel

suspend fun loadFirstRelatedProductsPage(viewModel: DiscoveryDetailsViewModel) {
	viewModel.loadFirstRelatedProductsPage()
}
