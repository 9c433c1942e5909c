package discovery

import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel

suspend fun loadNextRelatedProductsPage(viewModel: DiscoveryDetailsViewModel) {
	// Asks for the page the state holds; with no page, nothing happens.
	viewModel.mutableState.value.page?.let { viewModel.loadNextRelatedProductsPage(it) }
}
