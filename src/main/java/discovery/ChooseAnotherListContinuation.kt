/*
 * Asks the screen to open the save-list sheet for this product and image.
 */
package discovery

import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel

suspend fun chooseAnotherList(viewModel: DiscoveryDetailsViewModel, productId: String, image: String) {
	viewModel.mutableEvents.emit(DiscoveryDetailsEvent.ShowSaveUglSheet(productId, image))
}
