package discovery

import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel

suspend fun loadNextRelatedProductsPage(viewModel: DiscoveryDetailsViewModel) {
	// Always asks for page zero, whatever page the state holds.
	viewModel.loadNextRelatedProductsPage(0)
}
