/*
 * Reacts to a long press on a product or ranked card by reading its product id as text and its
 * image URL, recording the long press with the analytics tracker, and emitting a save-sheet event
 * that carries both values.
 */
package discovery

import app.heroimage.DiscoveryItem
import app.heroimage.ToggleableAction
import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel

suspend fun onPinLongClickedCoroutine(
    pin: DiscoveryItem,
    viewModel: DiscoveryDetailsViewModel,
) {
    // Other items return here, before any tracking or event.
    if (pin !is ToggleableAction) return

    var imageUrl = ""
    var liveCountryProductId = ""
    pin.apply {
        when (this) {
            is DiscoveryItem.ProductCard -> {
                liveCountryProductId = productId.toString()
                this.copy(liked = liked.not())
                imageUrl = image
            }
            is DiscoveryItem.RankedCard -> {
                liveCountryProductId = productId.toString()
                this.copy(liked = liked.not())
                imageUrl = image
            }
        }
    }
    viewModel.analyticsTracker.trackPinLongClicked()

    viewModel.mutableEvents.emit(DiscoveryDetailsEvent.ShowSaveUglSheet(liveCountryProductId, imageUrl))
}
