/*
 * Chooses a load from state: refresh when loadingDiscoveryDetails is set and a page exists, the
 * first related page when the flag is set without a page, otherwise the next related page. With
 * neither, nothing happens.
 */
package discovery

import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel

suspend fun loadNextPage(viewModel: DiscoveryDetailsViewModel) {
	val page = viewModel.mutableState.value.page
	val loadingDiscoveryDetails = viewModel.mutableState.value.loadingDiscoveryDetails
	when {
		loadingDiscoveryDetails && page != null -> viewModel.refresh()
		loadingDiscoveryDetails -> viewModel.loadFirstRelatedProductsPage()
		page != null -> viewModel.loadNextRelatedProductsPage(page)
	}
}
