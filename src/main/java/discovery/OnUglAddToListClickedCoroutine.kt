/*
 * Records the add-to-list click, then emits a save-sheet event with the given product id and image
 * URL unchanged.
 */
package discovery

import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel

suspend fun onUglAddToListClickedCoroutine(
    viewModel: DiscoveryDetailsViewModel,
    liveCountryProductId: String,
    imageUrl: String,
) {
    viewModel.analyticsTracker.trackUglAddToListClicked()

    viewModel.mutableEvents.emit(DiscoveryDetailsEvent.ShowSaveUglSheet(liveCountryProductId, imageUrl))
}
