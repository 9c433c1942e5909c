/*
 * Toggles a card's pinned state before the backend answers: it records the click, snapshots the
 * current modules, emits a state where the clicked card's liked flag is flipped, and then calls
 * the pin use case with the old flag and the slug. The use case's result decides between showing a
 * toast and restoring the snapshot.
 */
package discovery

import app.heroimage.DiscoveryItem
import app.heroimage.ToggleableAction
import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel
import com.dalterel.lystapp.R
import result.FetchResult

suspend fun onPinProductClickedCoroutine(
    pin: DiscoveryItem,
    viewModel: DiscoveryDetailsViewModel,

) {
    if (pin !is ToggleableAction) return

    viewModel.analyticsTracker.trackPinClicked(pin)

    // Backup current state in case of a failure in backend.
    val previousState = viewModel.mutableState.value.modules

    val productSlug: String
    val isPinned: Boolean
    val imageUrl: String
    val productId: String
    val newValue: DiscoveryItem

    // Toggleable items that are neither card type return here, after tracking but before any state
    // change.
    when (pin) {
        is DiscoveryItem.ProductCard -> {
            productSlug = pin.slug
            isPinned = pin.liked
            productId = pin.productId.toString()
            imageUrl = pin.image
            newValue = pin.copy(liked = pin.liked.not())
        }
        is DiscoveryItem.RankedCard -> {
            productSlug = pin.slug
            isPinned = pin.liked
            productId = pin.productId.toString()
            imageUrl = pin.image
            newValue = pin.copy(liked = pin.liked.not())
        }
        else -> return
    }

    // The clicked card is matched by identity, not equality, so only that instance is replaced; an
    // equal card elsewhere in the list keeps its flag.
    val newState = previousState.map {
        when (it) {
            is DiscoveryItem.ImageCard -> it
            is DiscoveryItem.HeaderItem -> it
            is DiscoveryItem.ProductCard -> {
                if (it === pin) newValue
                else it
            }
            is DiscoveryItem.EmptyItem -> it
            is DiscoveryItem.RankedCard -> {
                if (it === pin) newValue
                else it
            }
        }
    }
    viewModel.mutableState.emit(viewModel.mutableState.value.copy(modules = newState))

    val task = viewModel.pinToWishListUseCase.invoke(isPinned, productSlug)

    // The use case answers Failure when the repository reports Pinned (the request went through),
    // as the home tab reads it.
    when (task) {
        FetchResult.Failure -> {
            // Only a card that was unpinned before the click, and so was just pinned, gets the
            // toast.
            if (!isPinned) {
                viewModel.mutableEvents.emit(
                    DiscoveryDetailsEvent.ShowUglToast(
                        title = viewModel.strings.getString(R.string.ugl_toast_title),
                        actionLabel = viewModel.strings.getString(R.string.ugl_toast_action_message),
                        productId = productId,
                        image = imageUrl,
                    )
                )
            }
        }
        FetchResult.Success -> {
            // Puts the pre-click modules back while keeping the state's other fields, which undoes
            // the flipped flag.
            viewModel.mutableState.emit(viewModel.mutableState.value.copy(modules = previousState))
        }
    }
}
